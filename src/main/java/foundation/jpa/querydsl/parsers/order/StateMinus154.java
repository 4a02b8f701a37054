/*
 * Models the parser position just after a minus sign, keeping that Minus as its node and the
 * earlier state as its predecessor. Each visit method takes the next symbol and returns a new
 * state, built with the same OrderRules factory and with this state as its predecessor. Each new
 * state can therefore reach back through the chain. stack() reports only the Minus held here.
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
 * The predecessor is typed as plain State, so this class never reads a node from the state before
 * it.
 */
public class StateMinus154 extends StackState<Minus, State> {
    public StateMinus154(OrderRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny183(getFactory(), symbol, this);
    }

    /**
     * Another minus pushes a fresh StateMinus154 on top of this one, so "- - x" stacks one such
     * state per sign.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus154(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny128(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar191(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier133(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$128(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$128(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$128(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$128(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$128(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False symbols each get their own state class, all
     * constructed in the same way with this state as predecessor.
     */
    public State visitObject(Object symbol) {
        return new StateObject128(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble128(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong128(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString128(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue128(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse128(getFactory(), symbol, this);
    }

    /**
     * Arrays.asList gives a fixed-size list, here with exactly one element, this state's Minus.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
