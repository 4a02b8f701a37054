/*
 * Parser state reached after a Minus symbol, holding that Minus node on top of whatever state came
 * before it. Each visit method handles one kind of incoming symbol by building the matching
 * successor state. It passes along the shared QueryRules factory and this state as the
 * predecessor, so the states form a linked chain from the newest symbol back to the oldest.
 * Another Minus loops back into this same class. stack() exposes the single symbol this state
 * owns.
 */
package foundation.jpa.querydsl.parsers.predicate;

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
 * The predecessor is typed as a plain State, so nothing is assumed about what lies beneath the
 * Minus.
 */
public class StateMinus157 extends StackState<Minus, State> {
    public StateMinus157(QueryRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        // A finished unary expression after the Minus moves to StateUnaryExpressionOfAny184, which
        // receives this state as its predecessor, so the Minus stays reachable below it.
        return new StateUnaryExpressionOfAny184(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // Self-transition: for a run of signs such as "- - x", each Minus adds one more
        // StateMinus157 whose predecessor is the previous one, so the chain grows by one state per
        // sign.
        return new StateMinus157(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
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
        // The five Token visits differ only by their @Named value (count, sum, avg, min, max), and
        // each leads to its own successor state ending in 131.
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
        // The literal's Java type alone picks the transition: Object, Double, Long, String, True
        // and False each have a separate successor state.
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
     * Returns only the Minus node, since this state sits directly on an arbitrary State and holds
     * one stack symbol.
     */
    public List<Object> stack() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(getNode());
    }
}
