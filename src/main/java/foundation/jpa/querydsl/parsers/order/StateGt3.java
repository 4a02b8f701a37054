/*
 * Tracks the parse after an expression has been followed by a greater-than symbol, deciding for
 * every symbol that may form the right operand which state comes next. Transitions never change
 * this state; each builds a new state that points back here, so earlier positions stay intact on
 * the chain that forms the parse stack. All successors share the factory passed in at
 * construction.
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
 * The generic bounds tie this state to a Gt node resting on an Expression-bearing state, the
 * layout that stack() depends on.
 */
public class StateGt3 extends StackState<Gt, StackState<Expression<?>, ? extends State>> {
    public StateGt3(
        OrderRules factory, Gt node,
        StackState<Expression<?>, ? extends State> prev
    ) {
            // Node, predecessor and factory are handed to the superclass here and read back later
            // through getNode, getPrev and getFactory.
            super(factory, node, prev);
    }

    /**
     * Each reduced operand level, from additive through atomic, has its own target state, so the
     * same Expression value can lead to different successors depending on which method receives
     * it.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny50(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny51(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny61(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus71(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
    }

    /**
     * Opening a parenthesis stacks a new state on top of this Gt, which stays pending until the
     * nested expression below it completes.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar92(getFactory(), symbol, this);
    }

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
     * A general Object literal gets its own successor, as do Double, Long, String, True and False,
     * so the literal's type selects the path.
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

    // Nodes on the parser stack for this state, bottom first.
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        // Bottom first means index 0 holds the left Expression and index 1 holds the Gt, in a
        // fixed two-entry list from Arrays.asList.
        return Arrays.asList(prev.getNode(), getNode());
    }
}
