/*
 * Parser state for a Minus whose prev is any State, so no expression is known to sit below it.
 * Each visit method answers one possible next symbol by constructing its successor with the shared
 * QueryRules factory and this object as prev. Because visitMinus creates another StateMinus29, a
 * run of minus signs builds a chain of these states, one per sign, each linked to the one before.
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
public class StateMinus29 extends StackState<Minus,State> {
    public StateMinus29(QueryRules factory, Minus node, State prev) {
        super(factory, node,prev);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny79(getFactory(), symbol, this);
    }

    /**
     * For three Minus tokens in a row the stack holds three StateMinus29 objects, the newest on
     * top, and each getPrev() leads to the one pushed before it.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus29(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar48(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$26(getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$26(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$26(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$26(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$26(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject26(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble26(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong26(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString26(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue26(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse26(getFactory(), symbol, this);
    }

    /**
     * Only this Minus is listed.
     */
    public List<Object> stack() {
        // Nothing is read from prev here, since its type gives no node to take.
        return Arrays.asList(new Object[] { getNode() });
    }
}
