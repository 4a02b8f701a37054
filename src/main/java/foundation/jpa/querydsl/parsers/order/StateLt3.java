/*
 * Parser state after an Expression and a "<" token, awaiting the right operand of the comparison.
 * Each method performs one shift or goto. It constructs the numbered successor state for the
 * incoming symbol with this state as prev, so the prev links stay a faithful parse stack for later
 * reductions. The structure mirrors StateLt1 and StateLt2; the successor numbers here lead into
 * states whose accepted lookaheads include ")".
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLt3 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {

    /**
     * The prev state holds the left Expression; it is not read until stack is called or a
     * successor reduces back through this state.
     */
    public StateLt3(OrderRules factory, Lt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny51(getFactory(), symbol, this);
    }

    /**
     * Goto for a reduced multiplicative expression; the successor decides whether more operators
     * extend the operand.
     */
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny51(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny61(getFactory(), symbol, this);
    }

    public State visitMinus(Minus symbol) {
        return new StateMinus71(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }

    /**
     * A "(" opens a nested operand; StateLPar92 becomes the new top, with this state beneath it.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar92(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier63(getFactory(), symbol, this);
    }

    /**
     * The five aggregate keyword tokens, annotated "count" through "max", are shifted into
     * separate successor states.
     */
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$61(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$61(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$61(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$61(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$61(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject61(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble61(getFactory(), symbol, this);
    }

    /**
     * The Long goes to StateLong61. That state reduces it with the factory's is method before
     * replaying lookaheads such as RPar, Or or Dot.
     */
    public State visitLong(Long symbol) {
        return new StateLong61(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString61(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue61(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse61(getFactory(), symbol, this);
    }


    /**
     * Returns the left Expression and the Lt token in that order.
     */
    public List<Object> stack() {
        // prev is read once so the left Expression and the Lt token come from the same two
        // adjacent stack entries.
        final StackState<Expression<?>, ? extends State> prev = getPrev();
        return Arrays.asList(
                prev.getNode(),
                 getNode()
        );
    }


}
