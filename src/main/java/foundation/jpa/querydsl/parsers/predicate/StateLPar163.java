/*
 * Parser state for a left parenthesis that sits directly on a Token state. It answers each
 * following symbol by pushing a new state that holds the symbol, reuses the factory and points
 * back here. It matches StateLPar162 except that a completed expression leads to
 * StateExpressionOfAny81. stack() returns the token and the parenthesis, oldest first.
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
 * The generic bounds require the predecessor to carry a Token node. stack() casts on that
 * assumption.
 */
public class StateLPar163 extends StackState<LPar, StackState<Token, ? extends State>> {
    /**
     * prev is stored as the predecessor link, and factory is forwarded to each state created by
     * the visit methods.
     */
    public StateLPar163(QueryRules factory, LPar node, StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }

    // visiting derivatives
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // This target is what sets this class apart: the same expression in StateLPar162 goes to
        // StateExpressionOfAny80, so the two states resolve a finished parenthesized expression
        // differently.
        return new StateExpressionOfAny81(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // A Not seen right after the parenthesis starts a negation inside it. The Not node is kept
        // in StateNot4 until its operand is reduced.
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A leading Minus works the same way as Not: the sign is pushed as its own state, on top
        // of this one.
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // Each nested '(' is pushed as StateLPar5 above this state, so every parenthesis level
        // keeps its own stack entry.
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    // visiting direct terminals
    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The count, sum, avg, min and max keywords all arrive as Token and are told apart only by
        // the visit method called. Each one gets its own successor state.
        return new StateToken$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Values passed as a plain Object get a generic literal state. Double, Long, String, True
        // and False below each have a typed one.
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The raw cast is valid only because the constructor's prev type guarantees a Token node
        // below.
        StackState<Token, ? extends State> first = (StackState) getPrev();
        // The order is token first, then parenthesis. For example, a Token t under parenthesis p
        // yields [t, p].
        return Arrays.asList(first.getNode(), getNode());
    }
}
