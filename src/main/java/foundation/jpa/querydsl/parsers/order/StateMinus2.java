/*
 * Models the parser position right after a minus sign, with the Minus as node and the preceding
 * state as predecessor. Every visit method consumes one kind of following symbol and returns a new
 * state, built with the shared OrderRules factory and pointing back to this one. Following those
 * predecessor links recovers earlier states. stack() returns just the Minus, since nothing is read
 * from the predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * Typed with State as predecessor, so no node of the previous state is available here.
 */
public class StateMinus2 extends StackState<Minus, State> {
    public StateMinus2(OrderRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny7(getFactory(), symbol, this);
    }

    /**
     * A second minus loops back to StateMinus2, placing a new instance on top of this one for each
     * extra sign.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar2(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$2(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$2(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$2(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$2(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$2(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False each lead to their own state class, constructed
     * the same way.
     */
    public State visitObject(Object symbol) {
        return new StateObject2(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }

    /**
     * Arrays.asList returns a fixed-size list; here it has one element, the Minus.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
