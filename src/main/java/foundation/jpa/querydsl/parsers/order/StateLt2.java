/*
 * Parser state for an Expression followed by a "<" token, waiting for the right-hand operand.
 * Every method shifts a terminal or takes a goto on a reduced nonterminal. It creates the matching
 * numbered successor with this state as prev, so control returns here when that successor reduces.
 * The method set matches StateLt1 exactly; only the successor numbers differ, and they select
 * which lookaheads the later reductions accept.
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

public class StateLt2 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {

    /**
     * The prev state must hold an Expression, because stack reads its node as the left operand.
     */
    public StateLt2(OrderRules factory, Lt node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny33(getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny31(getFactory(), symbol, this);
    }

    /**
     * Goto for a reduced unary expression; like the other Expression gotos, it wraps the value in
     * a new state rather than building a comparison here.
     */
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny37(getFactory(), symbol, this);
    }

    /**
     * With no right operand started yet, a Minus can only begin one, so it is shifted into
     * StateMinus40.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus40(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar59(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier38(getFactory(), symbol, this);
    }

    /**
     * Each of the five aggregate-keyword tokens ("count", "sum", "avg", "min", "max") gets its own
     * successor state, so the parse remembers which one was read.
     */
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$37(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$37(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$37(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$37(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$37(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject37(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble37(getFactory(), symbol, this);
    }

    /**
     * The Long goes to StateLong37. That state reduces it through the factory's is method and
     * replays the lookahead, and it accepts When but not RPar.
     */
    public State visitLong(Long symbol) {
        return new StateLong37(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString37(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue37(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse37(getFactory(), symbol, this);
    }


    /**
     * Two-element view: the Expression from prev followed by the Lt token.
     */
    public List<Object> stack() {
        // prev is captured once so the Expression and the Lt token are read from the same two
        // adjacent stack entries.
        final StackState<Expression<?>, ? extends State> prev = getPrev();
        return Arrays.asList(
                prev.getNode(),
                 getNode()
        );
    }


}
