/*
 * Parser state for a Minus pushed on top of an arbitrary State, with no expression required
 * beneath it. For every symbol that may follow, a visit method builds the successor state with the
 * same QueryRules factory and this object as prev, so the chain can be walked back later.
 * visitMinus returns another StateMinus35, so consecutive minus signs stack up as a chain of these
 * states, one per sign.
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

@SuppressWarnings("unused")
public class StateMinus35 extends StackState<Minus,State> {
    public StateMinus35(QueryRules factory, Minus node, State prev) {
        super(factory, node,prev);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny84(getFactory(), symbol, this);
    }

    public State visitMinus(Minus symbol) {
        // Recursion on the same class: with input of two Minus tokens, the second becomes a new
        // StateMinus35 whose prev is this object, so depth rises by one per sign.
        return new StateMinus35(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny32(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar54(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier33(getFactory(), symbol, this);
    }

    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$32(getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$32(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$32(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$32(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$32(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject32(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble32(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong32(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString32(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue32(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse32(getFactory(), symbol, this);
    }

    /**
     * Returns only this Minus.
     */
    public List<Object> stack() {
        // The prev state contributes nothing, since its type exposes no node.
        return Arrays.asList(new Object[] { getNode() });
    }
}
