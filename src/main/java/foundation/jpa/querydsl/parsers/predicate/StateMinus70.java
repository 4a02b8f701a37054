/*
 * Drives the parse right after a prefix Minus whose operand has not started yet. Every token that
 * can begin that operand, and each operand Expression built above it, is pushed as a new successor
 * state with this state as prev. Repeated signs loop back into this same class.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after a leading Minus in the right operand of a comparison: it negates the unary
 * expression that follows.
 */
public class StateMinus70 extends StackState<Minus, State> {
    /**
     * prev can be any State, unlike the binary minus states that require an Expression below; it
     * is never read here.
     */
    public StateMinus70(QueryRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny102(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // For --x each Minus pushes its own StateMinus70, the second having the first as prev, so
        // the signs nest one per level.
        return new StateMinus70(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny60(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar91(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier62(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$60(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject60(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble60(getFactory(), symbol, this);
    }

    /**
     * Each literal type gets its own successor state holding the value as its node; 5 here becomes
     * a StateLong60 above this state.
     */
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

    public List<Object> stack() {
        // Only the Minus is listed, so for -5 the result is [Minus]; prev is left out, unlike the
        // binary minus states, which also list their left operand.
        return Arrays.asList(new Object[]{getNode()});
    }
}
