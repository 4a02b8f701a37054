/*
 * Parser state reached after a left expression, a Minus symbol and a multiplicative expression,
 * with the three entries linked through getPrev from this state down to the left operand. On a
 * comparison, logical, parenthesis, comma, plus or minus lookahead it reduces: it walks two links
 * back, builds one node with the factory's is method from the left node, the Minus symbol and this
 * node, gives that node to the state beneath the left operand as an additive expression, and
 * replays the lookahead on the state returned. Star, slash and the "%" token are shifted instead,
 * keeping the subtraction pending until its right side is complete.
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
 * State after "expression - multiplicative expression"; on an additive-level lookahead the three
 * stack entries are reduced through the factory into an additive expression.
 */
public class StateMultiplicativeExpressionOfAny98  extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>>{

    /**
     * The prev type requires prev to hold the Minus symbol and its own prev the left expression;
     * the reductions below rely on exactly that three-entry shape.
     */
    public StateMultiplicativeExpressionOfAny98(final OrderRules factory, final Expression<?> node, final StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
    
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Two links down the chain reach the left operand; the state beneath it resumes parsing
        // once the three entries collapse into one node.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // The difference is built before Equal is handled, so "a - b = c" compares the whole of a
        // - b, and Equal, still unconsumed, is replayed on the state that
        // visitAdditiveExpressionOfAny returns.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // Same reduction as for Equal; "a - b != c" reaches the ExclEqual with the difference
        // already built.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // Is ends the difference, so the returned state receives the node for a - b before Is.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // Not also closes the additive level; the node goes down first, then Not is replayed.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // In "a - b in ..." the In follows the reduced difference, not b alone.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // The factory builds the node before the Tilda is replayed, whatever the returned state
        // then does with that symbol.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // Ordering comparisons (Gt here, Lt, GtEqual and LtEqual below) all reduce first; "a - b >
        // c" leaves the built node, not b, in front of the Gt.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // Lt follows the same reduce-then-replay order as Gt.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // GtEqual reaches the returned state only after the difference node exists.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // LtEqual takes the same path as the other comparisons.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(final RPar symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // A closing parenthesis ends "(a - b)": the difference is reduced here and the RPar is
        // replayed on a state holding one complete node.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitRPar(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // Or binds looser than minus, so the difference is finished before Or is handled.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // And behaves like Or: reduce the difference, then replay And.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // "a - b + c" groups as (a - b) + c, because the Plus is replayed only after the
        // difference node is built.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // Reducing before replaying Minus makes minus left-associative, which changes results: for
        // "10 - 4 - 3" this state holds 10, Minus and 4 when the second Minus arrives, so 10 - 4
        // is built first and the grouping is (10 - 4) - 3 = 3, not 10 - (4 - 3) = 9.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitMinus(symbol);
    }

    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        final State prevState = leftState.getPrev();
        // A comma closes one list item; "a - b, c" yields the node for a - b before the comma is
        // handled.
        return prevState.visitAdditiveExpressionOfAny(
            getFactory().is(
                leftState.getNode(),
                minusState.getNode(),
                (Expression) getNode()
            )
        ).visitComma(symbol);
    }

    @Override
    public State visitStar(final Star symbol) {
        // Star is shifted, not reduced: for "a - b * c" this state stays on the chain with b as
        // its node and the star state is pushed on top, so the minus waits while the
        // multiplication is read.
        return new StateStar7(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(final Sl symbol) {
        // Slash takes the same shift path as star, leaving a, Minus and b on the chain.
        return new StateSl7(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("%") final Token symbol) {
        // The token named "%" is shifted like star and slash, with this state as its predecessor.
        return new StateToken$$$$$7(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Entries come out bottom to top: for "a - b" the list is [a, the Minus symbol, b], a
        // fixed-size view from Arrays.asList.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
        return Arrays.asList(leftState.getNode(), minusState.getNode(), getNode());
    }
}
