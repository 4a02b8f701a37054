/*
 * Represents a point in parsing where an expression and a following greater-than symbol sit on the
 * stack, and routes each possible next symbol to its successor state. Each visit builds that
 * successor with this state as its predecessor and the shared factory, and so extends the chain
 * that serves as the parse stack. The successor classes differ from those of StateGt1, so which Gt
 * state was entered decides the continuation.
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
 * Declaring the predecessor as a StackState of Expression guarantees that the entry below the Gt
 * is an expression.
 */
public class StateGt2 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {
    public StateGt2(
        OrderRules factory, Gt node,
        StackState<Expression<?>, ? extends State> prev
    ) {
            // The stored predecessor is what stack() later reads, so it must be the state that
            // held the left expression.
            super(factory, node, prev);
    }

    /**
     * The additive, multiplicative, unary and atomic forms of an operand each go to a distinct
     * successor, keyed by grammar level rather than by the expression's content.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny32(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny31(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny37(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus40(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
    }

    /**
     * A left parenthesis leaves this state beneath the new one, so the nested expression is built
     * before the comparison can resume.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar59(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier38(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$37(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$37(getFactory(), symbol, this);
    }

    /**
     * Each literal kind (Object, Double, Long, String, True, False) has its own successor rather
     * than one shared literal state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject37(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble37(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong37(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString37(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue37(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse37(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, bottom first.
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        // The list is fixed at two entries, the predecessor's Expression followed by this Gt, and
        // its size cannot change.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
