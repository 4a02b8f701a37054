/*
 * Represents the point just after a < that follows an expression, where the right-hand operand is
 * still to come. Terminal tokens are shifted by wrapping them in a new state whose prev is this
 * one: minus, left parenthesis, identifier, the aggregate keywords, and literal values. Expression
 * results handed back after a reduction move to the matching state for the additive,
 * multiplicative, unary or atomic level. No method here reduces; each one pushes a successor.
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
 * The prev type requires the state below to hold an Expression, the comparison's left operand,
 * which lets stack() read it without a cast.
 */
public class StateLt1 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {

    public StateLt1(
            final SelectRules factory, final Lt node,
            final StackState<Expression<?>, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        // Reached when a reduction above this state has produced an additive-level right operand.
        // The new state keeps this one as prev, so the left operand and the < stay reachable
        // beneath it.
        return new StateAdditiveExpressionOfAny14(getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny10(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
    }

    /**
     * A leading minus is shifted as its own state, so a negative right operand such as a < -3
     * starts there.
     */
    public State visitMinus(final Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }

    public State visitLPar(final LPar symbol) {
        return new StateLPar26(getFactory(), symbol, this);
    }

    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    public State visitToken$$(@Named("count") final Token symbol) {
        return new StateToken$$12(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$12(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$12(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$12(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }

    /**
     * Literal states such as StateLong4 call visitObject on their prev after reducing through is,
     * which is how a literal operand's object arrives in a state like this.
     */
    public State visitObject(final Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }

    public State visitDouble(final Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    public State visitLong(final Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    public State visitString(final String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    public State visitTrue(final True symbol) {
        return new StateTrue12(getFactory(), symbol, this);
    }

    public State visitFalse(final False symbol) {
        return new StateFalse12(getFactory(), symbol, this);
    }

    /**
     * Lists the left expression then the Lt token, bottom first.
     */
    public List<Object> stack() {
        // Reading prev.getNode() relies on the prev type: for input a < the list is [a's
        // expression, the Lt token].
        final StackState<Expression<?>, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
