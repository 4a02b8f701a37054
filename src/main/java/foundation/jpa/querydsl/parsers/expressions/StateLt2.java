/*
 * Parser state entered after an expression and a < token, from which the right operand of the
 * comparison is parsed. Tokens that can begin an operand are shifted into new states chained to
 * this one. Nonterminal visits act as gotos, choosing a successor according to whether the
 * finished operand came back as an additive, multiplicative, unary or atomic expression. Nothing
 * is reduced here; every method only grows the stack by one state.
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
 * The generic bound ensures that the state underneath carries an Expression node, the left side of
 * the comparison.
 */
public class StateLt2 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {

    public StateLt2(
            final SelectRules factory, final Lt node,
            final StackState<Expression<?>, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    /**
     * Goto after a reduction: an additive-level right operand is pushed on top of this state.
     */
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny33(getFactory(), symbol, this);
    }

    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny31(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny37(getFactory(), symbol, this);
    }

    /**
     * Minus here opens a negated operand rather than subtracting, because the left side is already
     * closed off by the <.
     */
    public State visitMinus(final Minus symbol) {
        return new StateMinus40(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
    }

    public State visitLPar(final LPar symbol) {
        return new StateLPar59(getFactory(), symbol, this);
    }

    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier39(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    public State visitToken$$(@Named("count") final Token symbol) {
        return new StateToken$$37(getFactory(), symbol, this);
    }

    public State visitToken$$$(@Named("sum") final Token symbol) {
        return new StateToken$$$37(getFactory(), symbol, this);
    }

    public State visitToken$$$$(@Named("avg") final Token symbol) {
        return new StateToken$$$$37(getFactory(), symbol, this);
    }

    public State visitToken$$$$$(@Named("min") final Token symbol) {
        return new StateToken$$$$$37(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("max") final Token symbol) {
        return new StateToken$$$$$$37(getFactory(), symbol, this);
    }

    /**
     * visitObject receives operands that a literal state has already reduced through the factory's
     * is and sent down to its prev, as StateLong4 and StateLong61 do.
     */
    public State visitObject(final Object symbol) {
        return new StateObject37(getFactory(), symbol, this);
    }

    public State visitDouble(final Double symbol) {
        return new StateDouble37(getFactory(), symbol, this);
    }

    public State visitLong(final Long symbol) {
        return new StateLong37(getFactory(), symbol, this);
    }

    public State visitString(final String symbol) {
        return new StateString37(getFactory(), symbol, this);
    }

    public State visitTrue(final True symbol) {
        return new StateTrue37(getFactory(), symbol, this);
    }

    public State visitFalse(final False symbol) {
        return new StateFalse37(getFactory(), symbol, this);
    }

    /**
     * Returns the expression and the Lt token, bottom first.
     */
    public List<Object> stack() {
        // For a < the result has two entries: the left expression taken from prev and the Lt token
        // held by this state.
        final StackState<Expression<?>, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
