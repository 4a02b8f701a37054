/*
 * Models the parser position after an expression followed by a minus sign: the Minus is this
 * state's node, and the predecessor must itself hold an Expression. Each visit method takes the
 * next symbol and returns a new state, built with the same OrderRules factory and this state as
 * predecessor. Unlike the single-node minus states, this one also accepts a multiplicative
 * expression. stack() reports both the preceding expression and the Minus.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The predecessor type is StackState<Expression<?>, ...>, so stack() can read the expression
 * before the minus.
 */
public class StateMinus204 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
    public StateMinus204(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A multiplicative expression is accepted only in this two-node variant; the single-node minus
     * states offer no such visitor.
     */
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny156(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny110(getFactory(), symbol, this);
    }

    /**
     * A further minus moves to StateMinus136 rather than back to this class, so the
     * expression-before-minus context is not repeated.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus136(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny110(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar172(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier114(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$110(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$110(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$110(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$110(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$110(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject110(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble110(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong110(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString110(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue110(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse110(getFactory(), symbol, this);
    }

    /**
     * The cast matches the constructor's parameter type, so it holds for any instance built
     * through that constructor.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();

        // Two elements in order. For example, if the previous state holds expression e, the result
        // is [e, this Minus].
        return Arrays.asList(previous.getNode(), getNode());
    }
}
