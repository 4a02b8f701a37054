/*
 * Holds a GtEqual token as its node, on top of a state carrying an Expression. Each visit method
 * handles one symbol kind by creating a new numbered state around that symbol with this state as
 * prev. It returns that state so parsing proceeds from it. The factory passed to the constructor
 * is reused for every state built here. stack() gives back the Expression and GtEqual nodes of
 * this state and its predecessor, bottom first.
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
 * The type parameters pin the layout: a GtEqual node in this state and an Expression node in the
 * state beneath.
 */
public class StateGtEqual4 extends StackState<GtEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * prev is the state for the left operand. Its node comes first in the list from stack().
     */
    public StateGtEqual4(QueryRules factory, GtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * An additive-level expression is stacked on this state as a new state, leaving the GtEqual
     * underneath it.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny86(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny89(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny109(getFactory(), symbol, this);
    }

    /**
     * A minus sign becomes a separate state above this one. This state is its predecessor.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus135(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar171(getFactory(), symbol, this);
    }

    /**
     * An identifier is pushed as a new state linked back here, in the same way as the other
     * symbols.
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier113(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named(value="count") Token symbol) {
        return new StateToken$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value="sum") Token symbol) {
        return new StateToken$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value="avg") Token symbol) {
        return new StateToken$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value="min") Token symbol) {
        return new StateToken$$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value="max") Token symbol) {
        return new StateToken$$$$$109(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False each create a dedicated state class, and every
     * one keeps this state as prev.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject109(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble109(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong109(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString109(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue109(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse109(getFactory(), symbol, this);
    }

    /**
     * Returns a fixed-size two-element list, bottom first: the predecessor's Expression, then this
     * GtEqual. The cast relies on prev having been passed in as a StackState.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = (StackState)getPrev();
        return Arrays.asList(new Object[]{ stack1.getNode(), this.getNode() });
    }

}
