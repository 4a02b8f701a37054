/*
 * Holds the parse position reached after an expression followed by a greater-than symbol, and
 * picks the next state for each symbol that can start or complete the right-hand operand. Each
 * visit method wraps the incoming symbol in a new state whose predecessor is this one, so the
 * chain of states acts as the parse stack. Every successor receives the same factory.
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
 * The type parameters fix the stack shape: this node is a Gt and the state beneath it carries an
 * Expression, so stack() can read both without casts.
 */
public class StateGt1 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {
    public StateGt1(
        OrderRules factory, Gt node,
        StackState<Expression<?>, ? extends State> prev
    ) {
            // Successors link back through this, so node and prev are set here before any visit
            // method can run.
            super(factory, node, prev);
    }

    /**
     * Operands that are already reduced arrive at their grammar level, from additive down to
     * atomic, and each level has its own successor, so the level chosen decides how parsing goes
     * on.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny13(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny12(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny12(getFactory(), symbol, this);
    }

    /**
     * An opening parenthesis pushes a state above this one, so the enclosed expression is parsed
     * while this Gt waits beneath it.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar26(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol) {
        return new StateToken$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol) {
        return new StateToken$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$$$$$12(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$$$$$12(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False each lead to a separate state, so the literal's
     * Java type alone selects the successor.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue12(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse12(getFactory(), symbol, this);
    }

    // Nodes on the parser stack for this state, bottom first.
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        // Arrays.asList returns a fixed-size list of two entries, the left Expression and then the
        // Gt; set works, but add or remove throws UnsupportedOperationException.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
