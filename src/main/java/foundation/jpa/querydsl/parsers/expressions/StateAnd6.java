/*
 * Marks the parser position where an And has been read on top of a complete expression and the
 * right operand must come next. Every visit method turns one kind of incoming symbol into a new
 * state holding the factory, the symbol and a back link to this state, and those back links
 * together form the parse stack. This position has its own set of successor states, separate from
 * the other And states, and stack() returns the two entries at the top of the chain.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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
 * The previous state is constrained to one whose node is an Expression, which the cast in stack()
 * needs.
 */
public class StateAnd6 extends StackState<And, StackState<Expression<?>, ? extends State>> {
    /**
     * Simply forwards to StackState; prev must be the state that holds the left operand.
     */
    public StateAnd6(SelectRules factory, And node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Operands reduced at the relational, additive, multiplicative, unary or atomic level each
     * lead to a distinct successor, so the operand level stays recorded in the chain.
     */
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny69(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny25(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny33(getFactory(), symbol, this);
    }

    /**
     * Minus and LPar open the right operand instead of ending it, and the states they create link
     * back here.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus36(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar55(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier35(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$33(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$33(getFactory(), symbol, this);
    }

    /**
     * Each literal kind, from Object to False, maps to its own successor state.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject33(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble33(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong33(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString33(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue33(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse33(getFactory(), symbol, this);
    }

    /**
     * Returns the left expression and then the And node, bottom first, in a fixed-size list built
     * by Arrays.asList.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
        return Arrays.asList(new Object[]{previous.getNode(), getNode()});
    }
}
