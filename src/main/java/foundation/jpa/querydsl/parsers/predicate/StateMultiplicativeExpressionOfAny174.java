/*
 * Parser state for the right operand of an addition, with the stack reading left expression, Plus,
 * right expression from bottom to top. On a comparison, In, Is, Not, Tilda, Else, When, Or, And,
 * Plus or Minus lookahead, it pops the three entries and builds one Expression with
 * getFactory().is from the left operand, the Plus node and the right operand. It hands that
 * Expression as an additive expression to the state beneath the left operand and then replays the
 * lookahead there. Star, Sl and "%" are shifted, so products and quotients on the right are
 * completed before the sum is formed. Unlisted symbols, End among them, fall through to
 * StackState's inherited handlers.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic nesting fixes the layout this state relies on: its own node is the right operand,
 * prev carries the Plus symbol, and prev's prev carries the left operand.
 */
public class StateMultiplicativeExpressionOfAny174
    extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

    public StateMultiplicativeExpressionOfAny174(
        QueryRules factory,
        Expression<?> node,
        StackState<Plus, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // prev is the Plus entry and prev1 the left operand. prev2 lies below all three entries
        // and takes over after the reduction.
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        // The sum is built as left, operator, right, so the Plus node itself reaches the factory
        // and is not dropped.
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitIs(symbol);
    }

    /**
     * The sum is closed before Not. How Not continues is up to the state that receives the new
     * additive expression.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitNot(symbol);
    }

    /**
     * For a + b in c the addition is completed first, so In tests the sum.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitIn(symbol);
    }

    /**
     * Tilda, like the other comparisons, takes the completed sum as its left side.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitLtEqual(symbol);
    }

    /**
     * Else ends a branch, so the sum in that branch must be a single node before the state below
     * handles Else.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitElse(symbol);
    }

    /**
     * When is handled the same way as Else: the pending addition is reduced first, and then When
     * is replayed below.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitWhen(symbol);
    }

    /**
     * Or and And bind looser than addition, so the sum is reduced before the logical operator is
     * seen.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitAnd(symbol);
    }

    /**
     * Left associativity for equal-precedence operators: a + b + c reduces a + b first, then the
     * second Plus is shifted onto that result, yielding (a + b) + c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitPlus(symbol);
    }

    /**
     * For a + b - c, the lookahead Minus closes a + b, and the subtraction then runs on that sum,
     * giving (a + b) - c.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        final State prev2 = prev1.getPrev();
        return prev2
            .visitAdditiveExpressionOfAny(getFactory().is(
                (Expression) prev1.getNode(), prev.getNode(), (Expression) getNode()
            )).visitMinus(symbol);
    }

    /**
     * For a + b * c, Star is shifted above b, so b * c becomes this state's right operand before
     * the addition is reduced.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar20(getFactory(), symbol, this);
    }

    /**
     * Division-like Sl is shifted for the same precedence reason as Star.
     */
    @Override
    public State visitSl(Sl symbol) {
        return new StateSl20(getFactory(), symbol, this);
    }

    /**
     * The "%" token is shifted alongside Star and Sl, which gives it multiplicative precedence
     * over Plus.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) {
        return new StateToken20(getFactory(), symbol, this);
    }

    /**
     * Returns the three entries a reduction would consume, bottom first: left operand, Plus, right
     * operand.
     */
    public List<Object> stack() {
        // Walking the predecessors only reads them, so the stack is unchanged.
        final StackState<Plus, StackState<Expression<?>, ? extends State>> prev = getPrev();
        final StackState<Expression<?>, ? extends State> prev1 = prev.getPrev();
        return Arrays.asList(prev1.getNode(), prev.getNode(), getNode());
    }
}
