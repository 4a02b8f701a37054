/*
 * Parser state for an Equal token pushed on top of a left-hand Expression, where the right operand
 * of an equality is expected. Each visit method returns a new state that keeps the same factory
 * and links back to this one as prev. Transitions cover only additive, multiplicative, unary and
 * atomic results and tokens that can start such an operand, with none for logical, relational, Not
 * or Case. The transitions mirror StateEqual1's but lead to differently numbered target states.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public
class StateEqual5
    extends StackState<Equal, StackState<Expression<?>, ? extends State>>
{
    /**
     * prev must hold an Expression, which stack() reads as the left operand.
     */
    public StateEqual5(
        final SelectRules factory,
        final Equal node,
        final StackState<Expression<?>, ? extends State> prev
    ) {
        // Keeps the Equal node and links to the left operand's state.
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        // Additive is the widest operand level with a transition here; logical and relational
        // results have none.
        return new StateAdditiveExpressionOfAny99(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        // Narrower operand levels each continue in a separate state rather than in one shared
        // state.
        return new StateMultiplicativeExpressionOfAny109(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitMinus(final Minus symbol) {
        // A Minus here can only be a prefix, since nothing follows the Equal yet.
        return new StateMinus158(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitLPar(final LPar symbol) {
        // An opening parenthesis starts a nested subexpression as the right operand.
        return new StateLPar195(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        // An identifier starts the right operand in its own state.
        return new StateIdentifier138(
            this.getFactory(),
            symbol,
            this
        );
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named(value = "count") final Token symbol) {
        // The keyword in @Named is the only thing besides the method name that separates these
        // five Token visitors.
        return new StateToken$$132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitToken$$$(@Named(value = "sum") final Token symbol) {
        return new StateToken$$$132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitToken$$$$(@Named(value = "avg") final Token symbol) {
        return new StateToken$$$$132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitToken$$$$$(@Named(value = "min") final Token symbol) {
        return new StateToken$$$$$132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitToken$$$$$$(@Named(value = "max") final Token symbol) {
        return new StateToken$$$$$$132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitObject(final Object symbol) {
        // Values typed only as Object get their own transition, apart from the Double, Long and
        // String ones below.
        return new StateObject132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitTrue(final True symbol) {
        // True and False are separate symbol types, so each boolean has its own state.
        return new StateTrue132(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse132(
            this.getFactory(),
            symbol,
            this
        );
    }

    /**
     * Returns the left expression and the Equal token, bottom first.
     */
    public List<Object> stack() {
        // The state below holds the left operand; the cast restates that type so getNode returns
        // the expression.
        final var level1 = (StackState<Expression<?>, ? extends State>) this.getPrev();

        // For n = 10 the list is the expression for n, then the Equal token; the right operand is
        // not on the stack yet.
        return Arrays.asList(
            level1.getNode(),
            this.getNode()
        );
    }
}
