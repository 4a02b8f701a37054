/*
 * Parser state placed on top of a Case node, where the next input may begin any expression. Each
 * visit method is a shift or goto: it wraps the incoming symbol or already-built Expression in the
 * matching next state, with this state as its prev, so the prev links form the parse stack. A
 * reduced expression comes back here at a given level, for example as a relational or unary
 * expression, and that level picks the next state. A nested Case moves to StateCase2. Nothing is
 * reduced here, and no method calls the factory.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The Case node is never changed. Each next state links back to this object and reaches the node
 * through its prev.
 */
public class StateCase1 extends StackState<Case, State> {
    public StateCase1(SelectRules factory, Case node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A complete expression moves to StateExpressionOfAny2. This is the one goto that
        // StateCase10 sends elsewhere, so the two states differ only in what follows a finished
        // expression.
        return new StateExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        // A Case that begins right after this one is shifted into a separate state, so the nested
        // Case is parsed on its own.
        return new StateCase2(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot2(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        // Each expression level has its own goto. If a level is reduced to a kind without an
        // override here, it gets the default handling of State or StackState, so keep these
        // methods matched to the levels the reducing states return.
        return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A leading Minus and a leading Not start a prefix form by being shifted. They are not
        // treated as binary operators here, because no left operand sits on the stack yet.
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        // An atomic expression reduced by a state above comes back here and is shifted into
        // StateAtomicExpressionOfAny2, which then decides whether to reduce or take a Dot.
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar2(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // The Object, Double, Long, String, True and False literals are each shifted into their
        // own state, so the literal's Java type picks the path before any Expression is built.
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }

    /**
     * Only the Case node of this state is returned.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
