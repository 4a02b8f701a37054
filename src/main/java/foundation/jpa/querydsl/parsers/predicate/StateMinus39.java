/*
 * Parser state for a Minus sitting on any State, where no expression is guaranteed below. Every
 * visit method covers one possible next symbol and returns its successor, built with the shared
 * QueryRules factory and this object as prev. Since visitMinus yields another StateMinus39, each
 * additional minus sign adds one more instance of this class on top of the previous one.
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
public class StateMinus39 extends StackState<Minus,State> {
    public StateMinus39(QueryRules factory, Minus node, State prev) {
        super(factory, node,prev);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny86(getFactory(), symbol, this);
    }

    public State visitMinus(Minus symbol) {
        // Example: with Minus Minus Minus the stack holds three StateMinus39 objects, and
        // following getPrev() from the top reaches each earlier one in turn.
        return new StateMinus39(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny36(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar58(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier37(getFactory(), symbol, this);
    }

    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$36(getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$36(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$36(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$36(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$36(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject36(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble36(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong36(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString36(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue36(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse36(getFactory(), symbol, this);
    }

    /**
     * Returns just this Minus.
     */
    public List<Object> stack() {
        // No node is taken from prev, since its type gives none.
        return Arrays.asList(new Object[] { getNode() });
    }
}
