/*
 * Implements a parser state holding a left expression, a Minus symbol and a right expression on
 * top of the stack. On Then, Or, And, Plus or Minus it reduces the three nodes through the
 * factory's is method, passes the result down via visitAdditiveExpressionOfAny, and replays the
 * lookahead. Star, Sl and % shift to the same StateStar21, StateSl21 and StateToken$$$$$21 states
 * that the Plus variant uses.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * State after an additive expression, Minus and a multiplicative expression; reduces them to an additive expression.
 */
public class StateMultiplicativeExpressionOfAny185 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
    /**
     * The node is the right operand; prev is the Minus frame, whose prev holds the left operand.
     */
    public StateMultiplicativeExpressionOfAny185(OrderRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Then completes the subtraction: the combined node for a - b is built before Then reaches the
     * state the reduction leads to.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitThen(symbol);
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

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitPlus(symbol);
    }

    /**
     * In a - b - c the first subtraction is reduced here and the second Minus is shifted over its
     * result, giving (a - b) - c.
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
     * Shifting keeps a, Minus and b on the stack, so a - b * c subtracts the product instead of
     * multiplying the difference.
     */
    @Override
    public State visitStar(Star symbol) {
        return new StateStar21(getFactory(), symbol, this);
    }

    @Override
    public State visitSl(Sl symbol) {
        return new StateSl21(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) {
        return new StateToken$$$$$21(getFactory(), symbol, this);
    }

    /**
     * Reports the left operand, the Minus and the right operand without changing the stack.
     * Arrays.asList makes the result fixed-size.
     */
    public List<Object> stack() {
        StackState<Minus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();

        return Arrays.asList(s1.getNode(), s.getNode(), getNode());
    }
}
