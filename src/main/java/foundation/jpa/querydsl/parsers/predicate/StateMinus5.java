/*
 * Parser state for a Minus placed on top of an arbitrary State, with no expression known beneath
 * it. Each visit method selects the successor for one possible next symbol, passing the same
 * QueryRules factory and this object as prev so that the linked stack stays connected. visitMinus
 * builds another StateMinus5, so repeated minus signs form a chain of these states, one for each
 * sign.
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
public class StateMinus5 extends StackState<Minus,State> {
    public StateMinus5(QueryRules factory, Minus node, State prev) {
        super(factory, node,prev);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny24(getFactory(), symbol, this);
    }

    public State visitMinus(Minus symbol) {
        // A second Minus becomes a new StateMinus5 with this object as prev; for two signs in a
        // row the chain holds two StateMinus5 objects, the later one on top.
        return new StateMinus5(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$4(getFactory(), symbol, this);
    }

    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject4(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * Only this Minus is returned.
     */
    public List<Object> stack() {
        // prev is not consulted, because its type provides no node.
        return Arrays.asList(new Object[] { getNode() });
    }
}
