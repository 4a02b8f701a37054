/*
 * Parser state reached after a left expression, a Plus symbol and a multiplicative expression have
 * been read, with the three entries linked through getPrev from this state down to the left
 * operand. On a comparison, logical, parenthesis, comma, plus or minus lookahead it reduces: it
 * walks two links back, builds one node with the factory's is method from the left node, the Plus
 * symbol and this node, hands that node to the state beneath the left operand as an additive
 * expression, and replays the lookahead there. Star, slash and the "%" token are shifted instead,
 * so multiplication is read before the pending plus is reduced.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * State after "expression + multiplicative expression"; on an additive-level lookahead the three
 * stack entries are reduced through the factory into an additive expression.
 */
public class StateMultiplicativeExpressionOfAny97 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>>{

    /**
     * The prev type fixes the chain shape: prev must hold the Plus symbol and its own prev the
     * left expression, which lets every reduction below walk back without casting the chain.
     */
    public StateMultiplicativeExpressionOfAny97(final OrderRules factory, final Expression<?> node, final StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Two steps down the chain reach the left operand; the state beneath it is where parsing
        // resumes once the three entries are replaced by a single node.
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // Reduction happens before the Equal is handled, so in "a + b = c" the sum a + b becomes
        // the left side of the comparison rather than b alone. Equal is not consumed by the
        // reduction; it is passed to the state that visitAdditiveExpressionOfAny returns.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // Same reduction as for Equal; in "a + b != c" the returned state sees the node built from
        // a, Plus and b before it sees the ExclEqual.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // An Is lookahead also ends the sum, so the whole of "a + b" is the node the returned
        // state receives before Is.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // Not ends the additive level too; the built node is passed down first and Not is then
        // replayed on the returned state.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // In "a + b in ..." the In follows the reduced sum, not the right operand b alone.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // The factory call runs before the Tilda is replayed, so the node exists whatever the
        // returned state then does with the symbol.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // For each ordering comparison (Gt here, Lt, GtEqual and LtEqual below) the sum is
        // completed first; in "a + b > c" the returned state holds the built node, not b.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // Lt follows the same reduce-then-replay order as Gt.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // GtEqual likewise reaches the returned state only after the sum node exists.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // LtEqual is the last comparison handled here and takes the same path.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // A closing parenthesis ends "(a + b)": the sum is reduced here and the RPar is then
        // replayed on a state that has one complete node for a + b.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitRPar(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // Or ends the additive level, so the sum is finished before the logical operator is
        // handled.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // And is treated the same as Or: reduce the sum, then replay And.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // Reducing before replaying Plus makes plus left-associative: for "a + b + c" this state
        // holds a, Plus and b when the second Plus arrives, builds the node for a + b, and the
        // second Plus is then replayed with that node as the nearest left expression.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // Likewise "a + b - c" groups as (a + b) - c, because the Minus is only replayed after the
        // sum node is built.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitMinus(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        final State prevState = leftState.getPrev();
        // A comma closes one list item; "a + b, c" yields the node for a + b before the comma is
        // handled.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                plusState.getNode(),
                (Expression) getNode()
            )
        ).visitComma(symbol);
    }

    @Override
    public State visitStar(final Star symbol) {
        // Star is shifted, not reduced: for "a + b * c" this state stays on the chain with b as
        // its node and the star state is pushed on top, so the plus remains pending while the
        // multiplication is read.
        return new StateStar7(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        // Slash takes the same shift path as star, leaving a, Plus and b unreduced.
        return new StateSl7(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("%") final Token symbol) {
        // The token named "%" is shifted like star and slash, with this state as its predecessor.
        return new StateToken$$$$$7(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Entries come out bottom to top: for "a + b" the list is [a, the Plus symbol, b], a
        // fixed-size view from Arrays.asList.
        final StackState<Plus, StackState<Expression<?>, ? extends State>> plusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = plusState.getPrev();
        return Arrays.asList(leftState.getNode(), plusState.getNode(), getNode());
    }
}
