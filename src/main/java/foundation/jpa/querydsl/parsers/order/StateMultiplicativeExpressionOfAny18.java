/*
 * Implements one parser state for the order grammar, in which the top three stack frames hold a
 * left expression, a Minus symbol and a right expression. When the lookahead cannot extend the
 * right operand, a visit method unwinds those frames and passes the three nodes to the OrderRules
 * factory's is method. It hands the result to the state beneath through
 * visitAdditiveExpressionOfAny, then replays the same lookahead on the state that call returns.
 * For Star, Sl and the % token it shifts instead, pushing a new state that keeps this one as its
 * predecessor.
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
 * State after an additive expression, Minus and a multiplicative expression; reduces them to an additive expression.
 */
public class StateMultiplicativeExpressionOfAny18 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
    /**
     * The node is the right operand, and prev must be the frame holding the Minus, whose own prev
     * holds the left operand; the generic type enforces this shape at compile time. The factory is
     * passed on to every state this one creates.
     */
    public StateMultiplicativeExpressionOfAny18(OrderRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces on the equality operator, so the subtraction to its left is complete before = is
     * looked at. The symbol is not consumed here: it goes to whatever state
     * visitAdditiveExpressionOfAny returns, which may reduce again or shift it.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walks down the linked frames: s holds the Minus, s1 the left operand, and s2 the state
        // that was current before the left operand was pushed. Popping is done only by dropping
        // references, and the frames themselves are not changed.
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        // Arguments are passed in textual order: left operand, operator symbol, right operand.
        // Example: for a - b followed by =, the factory gets (a, Minus, b), and s2 receives the
        // combined node and returns its next state. The = is then fed to that state.
        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * At end of input the pending subtraction must be reduced before anything below it can finish.
     * The End symbol is replayed the same way as any other lookahead.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitEnd(symbol);
    }

    /**
     * The token named asc closes the operand, so for a - b asc the combined node is built first.
     * Only then is asc offered to the state reached after the reduction.
     */
    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitToken$$$(symbol);
    }

    /**
     * The token named desc is handled exactly like asc: reduce, then replay.
     */
    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitToken$$$$(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Same reduction as for Minus, so a - b + c groups as (a - b) + c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitPlus(symbol);
    }

    /**
     * Reducing before another Minus gives left associativity. In a - b - c, the first three nodes
     * are combined here, and the second Minus is then shifted on top of the combined node, giving
     * (a - b) - c.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitMinus(symbol);
    }

    /**
     * The token named nulls also ends the operand, so it triggers the same reduce-and-replay.
     */
    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitToken(symbol);
    }

    /**
     * A comma ends the current operand, so the reduction runs before the comma is replayed on the
     * resulting state.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitComma(symbol);
    }

    /**
     * Star is shifted instead of reduced: StateStar1 is pushed with this state as its predecessor,
     * leaving a, Minus and b on the stack. Example: in a - b * c, b * c is built first, and only
     * afterwards can the subtraction be reduced with the product as its right operand.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar1(getFactory(), symbol, this);
    }

    /**
     * Sl is shifted like Star, so b stays the left operand of the new operator rather than the
     * subtraction result becoming it.
     */
    @Override
    public State visitSl(Sl symbol) {
        return new StateSl1(getFactory(), symbol, this);
    }

    /**
     * The % token is shifted for the same reason. Nothing is reduced here, so no
     * UnexpectedInputException is declared.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        return new StateToken$$$$$1(getFactory(), symbol, this);
    }

    /**
     * Returns the three nodes this state would reduce, oldest first: the left operand, the Minus
     * and the right operand.
     */
    public List<Object> stack() {
        // Reads the same frames as the reduce methods but never reaches the state below the left
        // operand, so it only reports what a reduction would consume.
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();

        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(s1.getNode(), s.getNode(), getNode());
    }
}
