/*
 * Models the parser position just after a minus sign, keeping the Minus as its node and the
 * earlier state as its predecessor. Each visit method answers one kind of next symbol by returning
 * a new state built from the same OrderRules factory, with this state as predecessor. The chain of
 * predecessors is what later code can walk back through. stack() exposes only the Minus stored
 * here.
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
 * The predecessor is plain State, which is why stack() below does not look at it.
 */
public class StateMinus158 extends StackState<Minus, State> {
    public StateMinus158(OrderRules factory, Minus node, State prev) {
        super(factory, node, prev);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny185(getFactory(), symbol, this);
    }

    /**
     * A repeated minus yields another StateMinus158 on top of this one, so each sign in "- - x"
     * gets its own state.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus158(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny132(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar195(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier137(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$132(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$132(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$132(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$132(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$132(getFactory(), symbol, this);
    }

    /**
     * The literal kinds Object, Double, Long, String, True and False each map to a dedicated
     * state, all taking this state as their predecessor.
     */
    public State visitObject(Object symbol) {
        return new StateObject132(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble132(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong132(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString132(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue132(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse132(getFactory(), symbol, this);
    }

    /**
     * Returns a one-element, fixed-size list (from Arrays.asList) holding this state's Minus.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
