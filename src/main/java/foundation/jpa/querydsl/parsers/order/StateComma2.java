/*
 * Parser state for a Comma that follows a state holding a List<Expression<?>>, the point between
 * entries of an expression list. Every transition leads to a state set of its own
 * (StateExpressionOfAny51, StateCase10, StateLPar49 and so on) and links this Comma state as the
 * predecessor. Unlike StateComma1, this class defines no OrderSpecifier transition. stack()
 * returns the list and the comma for a reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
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
 * The predecessor must hold a List<Expression<?>>; stack() depends on this to read the list back.
 */
public class StateComma2 extends StackState<Comma, StackState<List<Expression<?>>, ? extends State>> {

    /**
     * The prev parameter's type limits the states beneath this comma to those holding an
     * expression list.
     */
    public StateComma2(OrderRules factory, Comma node, StackState<List<Expression<?>>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * An Expression here goes to StateExpressionOfAny51, which is separate from the targets after
     * StateComma1 and after the Case states, so the expression-list context is kept.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny51(getFactory(), symbol, this);
    }

    /**
     * A Case goes to StateCase10, a state of its own, not StateCase1 or StateCase2.
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
    }

    /**
     * The target numbers vary by symbol (Not14, Minus30, LPar49), so every symbol kind has its own
     * state after this comma.
     */
    @Override
    public State visitNot(Not symbol) {
        return new StateNot14(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus30(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar49(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier28(getFactory(), symbol, this);
    }

    /**
     * The count, sum, avg, min and max tokens each reach a numbered-27 state; only the method name
     * separates them, since all share the Token type.
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
    }

    /**
     * Literal values go to numbered-27 states chosen by the parameter type: Object, Double, Long,
     * String, True or False.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject27(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble27(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong27(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString27(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue27(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse27(getFactory(), symbol, this);
    }

    /**
     * Returns two elements, the predecessor's list and then this Comma. For example, a list of two
     * expressions yields [that list, comma].
     */
    public List<Object> stack() {
        // The cast relies on the constructor's prev type, so the predecessor's node is the
        // List<Expression<?>>.
        StackState<List<Expression<?>>, ? extends State> previous = (StackState<List<Expression<?>>, ? extends State>)getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }
}
