/*
 * Holds a Case node as one link in a chain of parser states, each pointing back to the state
 * before it through prev. Every visit method takes the symbol just seen and returns a new state
 * that wraps that symbol and has this object as its prev. This object is not modified by those
 * calls, so the chain grows by one link per visit. The kind of symbol picks the next state class.
 * Among the Case states here, a full expression leading to StateExpressionOfAny37 is the only
 * transition that differs.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The node is a Case and prev may be any State. StackState keeps the factory, node and prev, which
 * are read back through getFactory() and getNode().
 */
public class StateCase16 extends StackState<Case, State> {

    /**
     * Adds no checks of its own and hands all three values to StackState.
     */
    public StateCase16(SelectRules factory, Case node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The only target that differs from StateCase2, StateCase3 and StateCase59, so a change to
     * what follows an expression here belongs in this one line.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny37(getFactory(), symbol, this);
    }

    /**
     * A nested Case leads to StateCase2, not to another StateCase16, so from then on StateCase2's
     * own transitions handle it.
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase2(getFactory(), symbol, this);
    }

    /**
     * From logical or down to atomic, each expression level goes to the matching state with suffix
     * 2, the same targets the other Case states use.
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot2(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar2(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$2(getFactory(), symbol, this);
    }

    /**
     * Literal symbols each get their own state class, chosen by the Java type of the visit method.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }

    /**
     * Returns a one-element list holding just the Case node. Arrays.asList gives a fixed-size
     * list, so adding to or removing from it throws UnsupportedOperationException.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
