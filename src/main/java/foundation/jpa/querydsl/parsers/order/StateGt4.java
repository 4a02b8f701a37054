/*
 * Encodes the parser state in which a greater-than symbol has just followed an expression, mapping
 * each symbol that can begin or continue the right operand to the next state. Every transition
 * returns a fresh state whose predecessor is this instance, so parsing moves forward by adding
 * links to the chain that forms the stack. The factory is shared unchanged with each successor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Bounding the predecessor to an Expression-holding StackState lets the compiler enforce that a Gt
 * here always follows an expression.
 */
public class StateGt4 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {
    public StateGt4(
        OrderRules factory, Gt node,
        StackState<Expression<?>, ? extends State> prev
    ) {
            // All three arguments go straight to the superclass, and this class keeps no state of
            // its own beyond them.
            super(factory, node, prev);
    }

    /**
     * The operand levels additive, multiplicative, unary and atomic each map to a different
     * successor, so a maintainer adding a level needs a matching visit method here.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny85(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny90(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny110(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus136(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny110(getFactory(), symbol, this);
    }

    /**
     * The new parenthesis state points back here, so once the bracketed expression is done this Gt
     * is still on the stack beneath it.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar172(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier114(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$110(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$110(getFactory(), symbol, this);
    }

    /**
     * Literal values of type Object, Double, Long, String, True and False each start their own
     * successor state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject110(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble110(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong110(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString110(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue110(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse110(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, bottom first.
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        // The result has exactly two elements, the previous node first and then this Gt, and being
        // fixed-size it rejects add and remove.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
