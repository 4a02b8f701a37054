/*
 * Models the parser position after an expression followed by a minus: the Minus is the node, and
 * the predecessor is a state holding an Expression. Each visit method turns the next symbol into a
 * new state, built with the same OrderRules factory and linked back to this one. This variant also
 * accepts a multiplicative expression. stack() yields the earlier expression together with the
 * Minus.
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
 * The Expression-typed predecessor is what allows stack() to return two nodes instead of one.
 */
public class StateMinus219 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
    public StateMinus219(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Only this two-node kind of minus state has a multiplicative-expression visitor;
     * StateMinus158 lacks it.
     */
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny185(getFactory(), symbol, this);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny132(getFactory(), symbol, this);
    }

    /**
     * Another minus switches to StateMinus158. Its predecessor is plain State, so its stack()
     * holds just its own Minus.
     */
    public State visitMinus(Minus symbol) {
        return new StateMinus158(getFactory(), symbol, this);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny132(getFactory(), symbol, this);
    }

    public State visitLPar(LPar symbol) {
        return new StateLPar195(getFactory(), symbol, this);
    }

    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier137(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$132(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$132(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$132(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$132(getFactory(), symbol, this);
    }

    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$132(getFactory(), symbol, this);
    }

    public State visitObject(Object symbol) {
        return new StateObject132(getFactory(), symbol, this);
    }

    public State visitDouble(Double symbol) {
        return new StateDouble132(getFactory(), symbol, this);
    }

    public State visitLong(Long symbol) {
        return new StateLong132(getFactory(), symbol, this);
    }

    public State visitString(String symbol) {
        return new StateString132(getFactory(), symbol, this);
    }

    public State visitTrue(True symbol) {
        return new StateTrue132(getFactory(), symbol, this);
    }

    public State visitFalse(False symbol) {
        return new StateFalse132(getFactory(), symbol, this);
    }

    /**
     * The cast agrees with the constructor's parameter type, so it holds for any state constructed
     * through it.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();

        // The order is expression first, then minus. For example, with expression e before it, the
        // result is [e, this Minus].
        return Arrays.asList(previous.getNode(), getNode());
    }
}
