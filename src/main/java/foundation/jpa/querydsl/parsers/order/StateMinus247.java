/*
 * Models the parser position right after a minus sign, keeping the Minus as node and the earlier
 * state as predecessor. Each visit method handles one kind of next symbol by returning a new
 * state, built with the same OrderRules factory and this state as predecessor. The predecessor
 * links let later states reach back through the chain. stack() reports only the Minus held here.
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
 * With a plain State predecessor, nothing from the previous state is read here.
 */
public class StateMinus247 extends StackState<Minus, State> {
    public StateMinus247(OrderRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny240(getFactory(), symbol, this);
    }

    /**
     * Repeated minus signs loop back to StateMinus247, adding one new instance per sign on top of
     * this one.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus247(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar296(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier215(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$206(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$206(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$206(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$206(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$206(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False symbols each produce a dedicated state class,
     * constructed identically.
     */
    public State visitObject(Object symbol) {
        return new StateObject206(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble206(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong206(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString206(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue206(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse206(getFactory(), symbol, this);
    }

    /**
     * Arrays.asList returns a fixed-size list, here holding only this state's Minus.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
