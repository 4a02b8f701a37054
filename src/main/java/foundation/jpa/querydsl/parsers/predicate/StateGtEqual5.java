/*
 * Parser state reached after a left-hand expression and a ">=" symbol have been pushed, waiting
 * for the right-hand operand. Each visit method shifts: it creates the next state from the same
 * QueryRules factory, with the incoming symbol as that state's node and this state as its
 * predecessor. States therefore form a linked stack from newest to oldest. Reduced operands come
 * back as expression visits and are pushed the same way.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor type fixes the node below ">=" as an Expression, so stack() can read the left
 * operand without a cast.
 */
public class StateGtEqual5 extends StackState<GtEqual,StackState<Expression<?>,? extends State>> {

    public StateGtEqual5(QueryRules factory, GtEqual node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The operand's state stacks on top of this one, so ">=" and the left operand stay reachable
     * through the chain of predecessors.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny103(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny108(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny131(getFactory(), symbol, this);
    }

    /**
     * A minus here begins the operand, as in "x >= -3", and is shifted onto this state like any
     * other symbol.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus157(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny131(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar194(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier136(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$131(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject131(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble131(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong131(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString131(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue131(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse131(getFactory(), symbol, this);
    }

    /**
     * Returns the two symbols this state holds, left expression then ">=", in stack order.
     */
    public List<Object> stack() {
        // For "price >= 10", once ">=" is pushed this returns the price expression followed by the
        // GtEqual symbol.
        StackState<Expression<?>,? extends State> previous = getPrev();
        return Arrays.asList(new Object[]{previous.getNode(),getNode()});
    }
}
