/*
 * Parser state for a Minus that follows a StackState holding a QueryDSL Expression, so stack()
 * returns that expression together with the Minus. Each visit method answers one incoming symbol
 * kind with a newly built successor state. It passes the shared QueryRules factory and this state
 * as predecessor, so following predecessors replays the parse in reverse. A multiplicative
 * expression is accepted, and a further Minus goes to StateMinus5, not back into this class. Most
 * other successors share the suffix 4.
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
 * The predecessor must hold an Expression; stack() depends on that when it reads the node left of
 * the Minus.
 */
public class StateMinus26 extends StackState<Minus, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> {
    public StateMinus26(QueryRules factory, Minus node, StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        // A complete multiplicative expression after the Minus moves to
        // StateMultiplicativeExpressionOfAny58, leaving the earlier expression and this Minus
        // below it.
        return new StateMultiplicativeExpressionOfAny58(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A Minus right after this one goes to StateMinus5, so the second sign is tracked by a
        // different state.
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The @Named value separates this count Token from sum, avg, min and max; all five have
        // their own successor ending in 4.
        return new StateToken$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Object, Double, Long, String, True and False each pick a separate successor state by
        // Java type.
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * Lists two symbols, bottom first: the predecessor's Expression at index 0, then this Minus at
     * index 1; for E followed by Minus that is [E, Minus].
     */
    public List<Object> stack() {
        // The cast matches the constructor's parameter type; with generic erasure, the run-time
        // check covers only the StackState class.
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev1 = (StackState<com.querydsl.core.types.Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(prev1.getNode(), getNode());
    }
}
