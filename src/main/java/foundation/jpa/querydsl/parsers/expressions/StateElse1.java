/*
 * Parser state reached when an Else token sits on a stack of, from the bottom, a Case, a subject
 * Expression and a UnaryOperator. Its visit methods shift or go to the next state for whatever
 * begins or completes the expression after Else. Each method builds a new state with this as its
 * prev, so the chain grows by one and the Else state stays reachable beneath it. Expression visits
 * carry values that are already built, while Not, Minus, LPar, Identifier, the aggregate tokens
 * and the literal types start a new one. stack walks three prev links to report all four nodes.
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
 * The generic type records the exact shape of the stack below: Else on a UnaryOperator, on an
 * Expression, on a Case. stack relies on this to call getPrev three times without casts.
 */
public class StateElse1 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {

    public StateElse1(SelectRules factory, Else node, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A complete expression after Else moves to StateExpressionOfAny35, keeping this state and
        // everything beneath it on the chain.
        return new StateExpressionOfAny35(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        // A nested Case may start the expression after Else; it gets its own state on top of this
        // one.
        return new StateCase1(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        // Not and Minus are prefix tokens in this position, so they are shifted onto the chain
        // rather than reducing anything.
        return new StateNot1(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A left parenthesis opens a grouped expression; its state keeps this one as prev so it
        // can return here once the group is reduced.
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // The Double states shown call their prev's visitObject after wrapping the value. When
        // this state is that prev, the wrapped value lands in StateObject1.
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        // Each literal type gets its own state rather than going straight to visitObject.
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue1(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // Each getPrev step follows the generic type, so no cast or null check is made; a chain of
        // a different shape would not compile here.
        StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> unaryState = getPrev();
        StackState<Expression<?>, StackState<Case, ? extends State>> subjectState = unaryState.getPrev();
        StackState<Case, ? extends State> caseState = subjectState.getPrev();
                                   // Order is bottom to top: Case, subject expression, unary
                                   // operator, then Else, four elements in all.
                                   return Arrays .asList(caseState .getNode(), subjectState.getNode(), unaryState.getNode(), getNode());
    }
}
