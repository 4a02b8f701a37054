/*
 * Implements a parser state whose top three frames are a left expression, a Plus symbol and a
 * right expression. On Then, Or, And, Plus or Minus it combines the three nodes through the
 * factory's is method, gives the result to the state below via visitAdditiveExpressionOfAny, and
 * replays the lookahead there. On Star, Sl or % it shifts, pushing a new state over this one so
 * that the tighter operator takes the right operand first.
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
 * State after an additive expression, Plus and a multiplicative expression; reduces them to an additive expression.
 */
public class StateMultiplicativeExpressionOfAny184 extends  StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
    /**
     * prev is the Plus frame and its prev is the left operand; the node is the right operand.
     */
    public StateMultiplicativeExpressionOfAny184(OrderRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Then ends the operand, so a + b is finished before Then reaches the state the reduction
     * leads to.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Reducing before a second Plus or Minus makes a + b + c group as (a + b) + c.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Plus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();
        State s2 = s1.getPrev();

        return s2.visitAdditiveExpressionOfAny(getFactory().is(s1.getNode(), s.getNode(), getNode()))
                .visitMinus(symbol);
    }

    /**
     * The shift goes to StateStar21, so for a + b * c the product b * c is built while a and Plus
     * wait below. Only after that can the addition be reduced.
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
     * Lists the left operand, the Plus and the right operand without popping any frame. The
     * returned list is fixed-size.
     */
    public List<Object> stack() {
        StackState<Plus, StackState<Expression<?>, ? extends State>> s = getPrev();
        StackState<Expression<?>, ? extends State> s1 = s.getPrev();

        return Arrays.asList(s1.getNode(), s.getNode(), getNode());
    }
}
