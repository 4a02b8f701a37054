/*
 * Parser stack state for an Else token that sits on top of a unary operator, an expression and a
 * Case, as the nested StackState type spells out. Each visit method takes the next symbol, or an
 * expression just reduced at some precedence level, and returns a new state built with the same
 * factory and with this state as its prev, so the chain of prev links is the parse stack. Symbols
 * without an override here fall to whatever the inherited visit method does. stack() reads that
 * chain back three levels.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * The type parameters fix the exact stack beneath: prev holds a UnaryOperator over expressions,
 * its prev an Expression, and that one's prev a Case.
 */
public
class StateElse6
    extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>>
{
    public StateElse6(
        final SelectRules factory,
        final Else node,
        final StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev
    ) {
        // Stores the factory, the Else node and the link to the state below, for the getters used
        // throughout this class.
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        // A complete expression after else moves to its own state; this state stays reachable as
        // prev, keeping the Case and earlier nodes underneath.
        return new StateExpressionOfAny123(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitCase(final Case symbol) {
        // A Case starting right after else gets a state of its own, so cases can nest inside the
        // else branch.
        return new StateCase59(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        // From logical-or down to atomic, every precedence level has a transition here, so an
        // operand reduced to any level can continue the else branch.
        return new StateLogicalOrExpressionOfAny59(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny63(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitNot(final Not symbol) {
        // Not, like Minus below, can only be a prefix here because no operand has been pushed
        // after Else yet.
        return new StateNot68(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny67(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny95(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny105(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus154(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitLPar(final LPar symbol) {
        // An opening parenthesis starts a nested subexpression chained above the Else.
        return new StateLPar191(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier134(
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
        // All five keyword visitors take a plain Token, so only the @Named keyword and the method
        // name tell count, sum, avg, min and max apart.
        return new StateToken$$128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitToken$$$(@Named(value = "sum") final Token symbol) {
        return new StateToken$$$128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitToken$$$$(@Named(value = "avg") final Token symbol) {
        return new StateToken$$$$128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitToken$$$$$(@Named(value = "min") final Token symbol) {
        return new StateToken$$$$$128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitToken$$$$$$(@Named(value = "max") final Token symbol) {
        return new StateToken$$$$$$128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitObject(final Object symbol) {
        // Object, Double, Long, String, True and False each shift into a separate state, one per
        // value kind.
        return new StateObject128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue128(
            this.getFactory(),
            symbol,
            this
        );
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse128(
            this.getFactory(),
            symbol,
            this
        );
    }

    public List<Object> stack() {
        // No casts are needed: each getPrev is typed by the nested generics, so the three hops
        // always reach the Case level.
        final var level1 = this.getPrev();
        final var level2 = level1.getPrev();
        final var level3 = level2.getPrev();

        // Bottom first: for an else branch the list is Case, expression, unary operator, Else,
        // four entries in all.
        return Arrays.asList(
            level3.getNode(),
            level2.getNode(),
            level1.getNode(),
            this.getNode()
        );
    }
}
