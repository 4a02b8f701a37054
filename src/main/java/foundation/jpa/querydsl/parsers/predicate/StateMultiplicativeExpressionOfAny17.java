/*
 * Parser state for the right operand of a subtraction, with the stack reading left expression,
 * Minus, right expression from bottom to top. When the lookahead is a comparison, In, Is, Not,
 * Tilda, Or, And, Plus, Minus or End, it pops all three, builds one Expression with
 * getFactory().is from the left operand, the Minus node and the right operand, and passes it as an
 * additive expression to the state below the left operand. That state receives the same lookahead
 * next. Star, Sl and "%" are shifted instead, so a multiplicative chain finishes before the
 * subtraction is built. Any other symbol goes to the handlers inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters record the stack layout: this state's node is the right operand, prev
 * holds the Minus, and prev's prev holds the left operand.
 */
public class StateMultiplicativeExpressionOfAny17
    extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

    public StateMultiplicativeExpressionOfAny17(
        QueryRules factory,
        Expression<?> node,
        StackState<Minus, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walking two steps down reaches the left operand's state, prev1. Its own predecessor,
        // prev2, is where parsing resumes once the three entries are replaced by one.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        // Passes the operands in source order, left then right, with the operator between them.
        // Swapping them would turn a - b into b - a.
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitIs(symbol);
    }

    /**
     * Reducing before Not leaves the state below to decide what Not means after an additive
     * expression. This state only guarantees that the subtraction is complete.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitNot(symbol);
    }

    /**
     * Same reduction as the other lookaheads. In is not shifted here, so in a - b in c the list
     * test applies to the whole difference.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitIn(symbol);
    }

    /**
     * Tilda is treated like the other comparison symbols: the difference is built first and
     * becomes the left side of the match.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitLtEqual(symbol);
    }

    /**
     * At End the pending subtraction must be folded into one node. Replaying End then lets every
     * lower state finish its own reductions in turn.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitEnd(symbol);
    }

    /**
     * Or and And bind looser than subtraction, so the difference is built before either logical
     * operator is handled below.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitAnd(symbol);
    }

    /**
     * This gives left associativity. For a - b + c, the lookahead Plus reduces a - b first, and
     * the Plus is then shifted on top of that result, giving (a - b) + c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitPlus(symbol);
    }

    /**
     * A second Minus behaves the same way: a - b - c reduces to (a - b), and then c is subtracted
     * from it, never a - (b - c).
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitMinus(symbol);
    }

    /**
     * A shift, not a reduction. For a - b * c, Star is pushed above b, so b * c is reduced into
     * this right operand before the subtraction ever runs.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar1(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        // Sl is shifted for the same reason as Star, which keeps the right operand open.
        return new StateSl1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) {
        // A token named "%" is shifted like Star and Sl and treated as a multiplicative operator.
        return new StateToken1(getFactory(), symbol, this);
    }

    /**
     * Lists the three nodes that the reduction would take, bottom first: left operand, Minus,
     * right operand.
     */
    public List<Object> stack() {
        // Reads the same two predecessors that the reductions pop, without changing the stack.
        final StackState<Minus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        return Arrays.asList(prev1.getNode(), prev.getNode(), getNode());
    }
}
