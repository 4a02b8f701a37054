/*
 * Parser state for a Minus placed on a StackState that holds a QueryDSL Expression, with stack()
 * reporting that expression and the Minus together. Each visit method creates the successor state
 * for one incoming symbol kind. It hands that state the shared QueryRules factory and this state
 * as predecessor, so the chain of states records the parse so far. Its successors other than the
 * multiplicative one are the same classes StateMinus157 uses, and a further Minus moves into
 * StateMinus157 itself.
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
 * The Expression-holding predecessor type is what allows stack() to read the node on the left of
 * the Minus.
 */
public class StateMinus218 extends StackState<Minus, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> {
    public StateMinus218(QueryRules factory, Minus node, StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        // Only this state, not StateMinus157, has a multiplicative-expression transition; here it
        // leads to StateMultiplicativeExpressionOfAny184.
        return new StateMultiplicativeExpressionOfAny184(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
        return new StateUnaryExpressionOfAny131(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A second Minus switches to StateMinus157, which keeps looping on itself for any further
        // signs and routes the other symbols to the same 131-numbered states as below.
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
        // The five Token visits are told apart only by @Named (count, sum, avg, min, max); each
        // goes to a separate state ending in 131.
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
        // Each literal type (Object, Double, Long, String, True, False) selects its own successor
        // state.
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
     * Returns [predecessor's Expression, this Minus], so the list size is always 2 and the Minus
     * is last.
     */
    public List<Object> stack() {
        // The cast mirrors the constructor's parameter type; erasure means only the StackState
        // class is verified at run time.
        StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev1 = (StackState<com.querydsl.core.types.Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(prev1.getNode(), getNode());
    }
}
