/*
 * Handles an opening parenthesis read directly after a Token and chooses the successor for what
 * follows inside it. Every visit method wraps the incoming symbol in a new state that keeps this
 * one as predecessor and returns it, so the caller continues from that new state. The successors
 * match those of StateLPar39, StateLPar44 and StateLPar45 except the one for a complete
 * expression, which here is StateExpressionOfAny27. The factory passed in is handed on unchanged.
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
 * The predecessor's node must be a Token; nothing in the type says which of the named tokens it
 * is.
 */
public class StateLPar43 extends StackState<LPar, StackState<Token, ? extends State>> {
    /**
     * Only forwards the factory, the parenthesis and the Token state below it to the superclass.
     */
    public StateLPar43(final QueryRules factory, final LPar node, final StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A complete expression goes to StateExpressionOfAny27; StateLPar44 and StateLPar45 use 28 and
     * 29 here, and this is the only visit that tells the three classes apart.
     */
    @Override
    public State visitExpressionOfAny(final Expression<?> symbol) {
        return new StateExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(final Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    /**
     * Each precedence level from logical or down to atomic has its own successor, all shared with
     * StateLPar39.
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

    /**
     * A leading minus moves to StateMinus5, the same successor as after the Not parenthesis.
     */
    @Override
    public State visitMinus(final Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A nested parenthesis moves to StateLPar5, which adds one state per nesting level.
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
     * Literal values of each of the six kinds open their own successor with the suffix 4.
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
     * Returns the two nodes [Token node, LPar node], predecessor first, as a fixed-size list from
     * Arrays.asList.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked")
        final StackState<Token, ? extends State> previous = (StackState<Token, ? extends State>) getPrev();
        // Only two levels are reported.
        return Arrays.asList(previous.getNode(), getNode());
    }
}
