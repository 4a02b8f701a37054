/*
 * Represents a parse position where the input so far ends in an expression followed by ">=". The
 * ">=" token is held here, and the expression sits in the linked entry below. Each visit method
 * accepts one kind of symbol that can start or complete the right operand. It returns a fresh
 * state pushed above this one: one of the four expression kinds, a minus, a parenthesis, an
 * identifier, an aggregate keyword, or a literal. The successors here are numbered apart from
 * those of the other StateGtEqual classes, so each class leads to its own set of states.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Declares the stack layout: a GtEqual node over an entry holding an Expression.
 */
public class StateGtEqual3 extends StackState<GtEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * Links this entry onto prev without copying or checking the nodes it holds.
     */
    public StateGtEqual3(OrderRules factory, GtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny52(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny51(getFactory(), symbol, this);
    }

    /**
     * A unary-level operand that is already built, such as a negated term, is shifted into
     * StateUnaryExpressionOfAny61.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny61(getFactory(), symbol, this);
    }

    /**
     * For "n >= -5" the Minus is pushed as StateMinus71 above this entry, and the number that
     * follows is read there.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus71(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar92(getFactory(), symbol, this);
    }

    /**
     * An identifier on the right, as in "price >= cost", becomes StateIdentifier63 with this state
     * as its prev.
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier63(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$61(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$61(getFactory(), symbol, this);
    }

    /**
     * Literal values of type Object, Double, Long and String, and the True and False symbols, each
     * move to their own numbered successor.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject61(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble61(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong61(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString61(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue61(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse61(getFactory(), symbol, this);
    }

    /**
     * Returns [left expression, ">="].
     */
    public List<Object> stack() {
        // The entry below is declared to hold an Expression, so the left operand is read directly
        // from its node.
        StackState<Expression<?>, ? extends State> stack1 = getPrev();
        // The list is fixed-size and is backed by the two references given; the left operand comes
        // before the token.
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
