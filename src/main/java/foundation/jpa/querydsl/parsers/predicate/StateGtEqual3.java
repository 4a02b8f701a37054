/*
 * Parser state whose node is a GtEqual token and whose predecessor holds an Expression. Every
 * visit method turns the next symbol into a new numbered state that links back to this one, then
 * returns it. The growing chain of prev links acts as the parse stack. One factory is shared by
 * all states created from here. stack() lists the nodes of the predecessor and of this state, in
 * that order.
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
 * The generic bounds mean the node here is always a GtEqual and the state directly beneath carries
 * an Expression.
 */
public class StateGtEqual3 extends StackState<GtEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * Forwards factory, token and predecessor to the superclass. prev should hold the expression
     * before the GtEqual.
     */
    public StateGtEqual3(QueryRules factory, GtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * An expression handed in here is pushed as a new state, so the operand after the token sits
     * right above it.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny51(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny50(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny60(getFactory(), symbol, this);
    }

    /**
     * A minus sign is pushed as its own state with this one kept as predecessor. Nothing is
     * combined at this point.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus70(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny60(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis is pushed as a new state, and the GtEqual remains below it.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar91(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier62(getFactory(), symbol, this);
    }

    /**
     * Tokens tagged count, sum, avg, min and max each reach their own visit and push a distinct
     * state class.
     */
    @Override
    public State visitToken$(@Named(value="count") Token symbol) {
        return new StateToken$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value="sum") Token symbol) {
        return new StateToken$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value="avg") Token symbol) {
        return new StateToken$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value="min") Token symbol) {
        return new StateToken$$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value="max") Token symbol) {
        return new StateToken$$$$$60(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False values each map to their own state class, all
     * with this state as prev.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject60(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble60(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong60(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString60(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue60(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse60(getFactory(), symbol, this);
    }

    /**
     * Builds a fixed-size list: the Expression node from prev first, then this GtEqual node. The
     * cast on getPrev() is safe because of the constructor's typed predecessor.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = (StackState)getPrev();
        return Arrays.asList(new Object[]{ stack1.getNode(), this.getNode() });
    }

}
