/*
 * Marks the parser position reached after an expression and a greater-than symbol, choosing for
 * each incoming symbol the state in which the right operand continues. Every visit method returns
 * a new state linked back to this one and carrying the same factory, so the linked states form the
 * parse stack and this state is never altered. Its successor classes differ from those of the
 * other Gt states.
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
 * The type arguments pin this state to a Gt node placed directly above a state that holds an
 * Expression.
 */
public class StateGt6 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {
    public StateGt6(
        OrderRules factory, Gt node,
        StackState<Expression<?>, ? extends State> prev
    ) {
            // The superclass keeps the factory, node and predecessor that later calls read back.
            super(factory, node, prev);
    }

    /**
     * Operands reduced to additive, multiplicative, unary or atomic level each follow their own
     * successor, so the grammar level of the operand steers the next step.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny153(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny168(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny206(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus247(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
    }

    /**
     * The state for an opening parenthesis links back here, so the nested expression completes
     * before the comparison goes on.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar296(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier215(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$206(getFactory(), symbol, this);
    }

    /**
     * Each literal type, Object, Double, Long, String, True and False, opens its own successor
     * state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject206(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble206(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong206(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString206(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue206(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse206(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, bottom first.
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        // The pair is fixed-size, holding the predecessor's Expression and then this Gt, in
        // bottom-first order.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
