/*
 * Waits, after an expression and a <, for the right-hand side of the comparison. Each terminal
 * that can open an operand is shifted into a fresh state linked back to this one. Each expression
 * kind delivered by a completed reduction is routed to its own goto state. The class only pushes
 * states; reduction is left to other states, such as literal states that call visitObject on their
 * prev.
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
 * Because prev is bounded to an Expression-holding StackState, this state can only sit directly on
 * top of a finished left operand.
 */
public class StateLt4 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {

    public StateLt4(
            final SelectRules factory, final Lt node,
            final StackState<Expression<?>, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny86(getFactory(), symbol, this);
    }

    /**
     * Goto for a right operand that has been reduced to the multiplicative level; the new state is
     * stacked on this one.
     */
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny90(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny110(getFactory(), symbol, this);
    }

    public State visitMinus(final Minus symbol) {
        // A minus here starts a negated operand, for example a < -1, rather than subtracting from
        // the left side, which the < has already closed off.
        return new StateMinus136(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny110(getFactory(), symbol, this);
    }

    public State visitLPar(final LPar symbol) {
        return new StateLPar172(getFactory(), symbol, this);
    }

    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier115(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    public State visitToken$$(@Named("count") final Token symbol) {
        return new StateToken$$110(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$110(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$110(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$110(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$110(getFactory(), symbol, this);
    }

    /**
     * visitObject receives operands that literal states have already turned into objects through
     * the factory's is and passed down to their prev.
     */
    public State visitObject(final Object symbol) {
        return new StateObject110(getFactory(), symbol, this);
    }

    public State visitDouble(final Double symbol) {
        return new StateDouble110(getFactory(), symbol, this);
    }

    public State visitLong(final Long symbol) {
        return new StateLong110(getFactory(), symbol, this);
    }

    public State visitString(final String symbol) {
        return new StateString110(getFactory(), symbol, this);
    }

    public State visitTrue(final True symbol) {
        return new StateTrue110(getFactory(), symbol, this);
    }

    public State visitFalse(final False symbol) {
        return new StateFalse110(getFactory(), symbol, this);
    }

    /**
     * Returns the left expression then the Lt token, bottom first.
     */
    public List<Object> stack() {
        // Two entries: index 0 is the left expression read from prev, index 1 is the Lt token.
        final StackState<Expression<?>, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
