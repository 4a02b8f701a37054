/*
 * Holds a < that follows an expression and dispatches whatever starts or completes the right
 * operand. Shifts of minus, parenthesis, identifier, the aggregate keywords and literals each
 * create a new state that points back here. Returns of additive, multiplicative, unary or atomic
 * expressions pick their goto state. A long literal leads to StateLong61, whose lookaheads stop at
 * the arithmetic operators, %, dot, closing parenthesis and and/or, so a second comparison
 * directly after that operand is not handled there.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

/**
 * prev must be a StackState whose node is an Expression; stack() depends on this to read the left
 * operand.
 */
public class StateLt3 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {

    public StateLt3(
            final SelectRules factory, final Lt node,
            final StackState<Expression<?>, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny51(getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny51(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny61(getFactory(), symbol, this);
    }

    /**
     * Minus is shifted as the start of an operand, since after < there is no left operand of its
     * own to subtract from.
     */
    public State visitMinus(final Minus symbol) {
        return new StateMinus71(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }

    public State visitLPar(final LPar symbol) {
        return new StateLPar92(getFactory(), symbol, this);
    }

    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier64(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    public State visitToken$$(@Named("count") final Token symbol) {
        return new StateToken$$61(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$61(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$61(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$61(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$61(getFactory(), symbol, this);
    }

    public State visitObject(final Object symbol) {
        return new StateObject61(getFactory(), symbol, this);
    }

    public State visitDouble(final Double symbol) {
        return new StateDouble61(getFactory(), symbol, this);
    }

    /**
     * For a < 5 followed by +, StateLong61 calls this state's visitObject with is(5L), which
     * yields StateObject61, and then hands + to that state.
     */
    public State visitLong(final Long symbol) {
        return new StateLong61(getFactory(), symbol, this);
    }

    public State visitString(final String symbol) {
        return new StateString61(getFactory(), symbol, this);
    }

    public State visitTrue(final True symbol) {
        return new StateTrue61(getFactory(), symbol, this);
    }

    public State visitFalse(final False symbol) {
        return new StateFalse61(getFactory(), symbol, this);
    }

    /**
     * Returns the left expression then the Lt token.
     */
    public List<Object> stack() {
        // Gives [left expression, Lt token], bottom first; anything below the left expression is
        // left out.
        final StackState<Expression<?>, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
