/*
 * Holds a Comma that directly follows a list of select expressions, as one link in a chain of
 * parser states joined through prev. The prev type is narrowed so that the earlier state must
 * carry a List of SelectExpression, which lets stack() read that list without a cast. Each visit
 * method wraps the incoming symbol in a new state whose prev is this object, and returns it.
 * Unlike the Case states, it also accepts a whole SelectExpression, and every other symbol leads
 * to a state with suffix 1, not 2.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectExpression;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Comma;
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
 * The second type argument restricts prev to a state whose node is a List of SelectExpression. A
 * Comma state can therefore only be built on top of such a state.
 */
public class StateComma1 extends StackState<Comma, StackState<List<SelectExpression>, ? extends State>> {

    /**
     * The prev parameter has the narrowed type, so the compiler rejects any other predecessor. The
     * values are then passed to StackState.
     */
    public StateComma1(SelectRules factory, Comma node, StackState<List<SelectExpression>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A complete select expression after the comma leads to StateSelectExpression2. This is the
     * only transition that the Case states here lack.
     */
    @Override
    public State visitSelectExpression(SelectExpression symbol) {
        return new StateSelectExpression2(getFactory(), symbol, this);
    }

    /**
     * A bare expression leads to StateExpressionOfAny1, which is the target the suffix 1 family
     * uses.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * A Case after the comma leads to StateCase1, not to StateCase2 as it does inside a Case
     * state.
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase1(getFactory(), symbol, this);
    }

    /**
     * From logical or through atomic, each expression level maps to its counterpart with suffix 1.
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny1(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * Not and Minus prefixes each get their own state with suffix 1.
     */
    @Override
    public State visitNot(Not symbol) {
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
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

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

    /**
     * Literal values map by Java type to StateObject1, StateDouble1, StateLong1, StateString1,
     * StateTrue1 and StateFalse1.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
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

    /**
     * Returns two elements in chain order: the list from the previous state, then this state's
     * Comma. For a list of two select expressions followed by a comma, the result is that list and
     * then the Comma.
     */
    public List<Object> stack() {
        // The narrowed prev type is what makes getNode() on the previous state return the list
        // directly.
        StackState<List<SelectExpression>, ? extends State> previous = getPrev();
        // The list is fixed-size, so adding to or removing from it throws
        // UnsupportedOperationException.
        return Arrays.asList(new Object[]{previous.getNode(), getNode()});
    }
}
