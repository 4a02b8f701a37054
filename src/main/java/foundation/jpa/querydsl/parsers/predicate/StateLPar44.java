/*
 * Handles an opening parenthesis read directly after a Token, in the same way as StateLPar43 and
 * StateLPar45. Each visit method wraps the next symbol or parsed subexpression in a successor
 * state that points back to this one and returns it, so the states form a chain the caller walks
 * from its newest end. All successors match those of the sibling classes except the one for a
 * complete expression, StateExpressionOfAny28, which lets what follows the expression stay tied to
 * this state. The factory is passed on unchanged.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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

/**
 * The predecessor type fixes the node below this one to a Token, which stack() depends on when it
 * casts.
 */
public class StateLPar44 extends StackState<LPar, StackState<Token, ? extends State>> {
    /**
     * Stores the factory, the parenthesis and the Token state through the superclass; nothing is
     * checked here.
     */
    public StateLPar44(final QueryRules factory, final LPar node, final StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * This is the only visit whose successor differs from StateLPar43 (27) and StateLPar45 (29): a
     * complete expression goes to StateExpressionOfAny28.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny28(getFactory(), symbol, this);
    }

    /**
     * A Case moves to StateCase3, the same successor as in StateLPar39.
     */
    @Override
    public State visitCase(final Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    /**
     * The precedence-level visits from logical or to atomic all use successors shared with the
     * sibling parenthesis states.
     */
    @Override
    public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A nested parenthesis moves to StateLPar5, so each level of nesting adds one state to the
     * chain.
     */
    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(final @Named("count") Token symbol) {
        return new StateToken$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(final @Named("sum") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(final @Named("avg") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(final @Named("min") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(final @Named("max") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    /**
     * Each literal kind (Object, Double, Long, String, True, False) opens its own successor with
     * the suffix 4.
     */
    @Override
    public State visitObject(final Object symbol) {
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(final True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(final False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * Gives the predecessor's node first and this LPar second; with a Token below, the list is
     * [Token node, LPar node].
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked")
        final StackState<Token, ? extends State> previous = (StackState<Token, ? extends State>) getPrev();
        // The result has exactly two entries.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
