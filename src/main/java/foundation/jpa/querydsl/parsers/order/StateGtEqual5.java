/*
 * Stores a ">=" token for the parser, linked to the entry beneath it that holds the left operand,
 * and routes the next symbol to a new state. Operands that are already built arrive through the
 * four expression visits. Minus, "(", identifiers, aggregate keywords and literals arrive through
 * the rest. Each successor is created with this state as its prev, so the stack grows one entry
 * per visit. The successors here differ by number from those in the other StateGtEqual classes,
 * for instance StateLPar195, so these classes are not interchangeable.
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
 * The bound on the second type parameter guarantees the entry below holds an Expression, which
 * stack() reads.
 */
public class StateGtEqual5 extends StackState<GtEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * Records the token and the link to prev; it does no checks of its own.
     */
    public StateGtEqual5(OrderRules factory, GtEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny104(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny109(getFactory(), symbol, this);
    }

    /**
     * A built unary-level operand moves to StateUnaryExpressionOfAny132, which sits above this
     * entry.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny132(getFactory(), symbol, this);
    }

    /**
     * For "q >= -r" the Minus becomes StateMinus158, and the negated operand is parsed above the
     * comparison.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus158(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny132(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar195(getFactory(), symbol, this);
    }

    /**
     * An identifier as the right operand is pushed as StateIdentifier137.
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier137(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject132(getFactory(), symbol, this);
    }

    /**
     * Double and Long literals are handled by separate visits, so each numeric type reaches its
     * own successor, StateDouble132 or StateLong132.
     */
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble132(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong132(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString132(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue132(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse132(getFactory(), symbol, this);
    }

    /**
     * Returns the left-hand expression and the ">=" token, in that order, read from two adjacent
     * stack entries.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> stack1 = getPrev();
        // Arrays.asList gives a fixed-size list backed by the two node references, with the deeper
        // one first.
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
