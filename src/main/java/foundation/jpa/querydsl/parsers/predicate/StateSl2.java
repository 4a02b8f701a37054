/*
 * Shift-only parser state reached when Sl follows an Expression. Each visit method creates the
 * successor state for the next symbol and passes this state as that successor's prev, so the
 * Expression and Sl stay reachable for the reduction that later consumes them. The successors
 * belong to the 2 family, with StateUnaryExpressionOfAny46 as the only exception. That choice of
 * successor classes is the only thing that differs from the other Sl states here, and the parser's
 * later path depends on it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * prev must be an Expression state, so stack can read the left operand without a cast.
 */
public class StateSl2
    extends StackState<
        Sl,
        StackState<Expression<?>, ? extends State>
    > {

    public StateSl2(
        QueryRules factory,
        Sl node,
        StackState<Expression<?>, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * This shifts an operand that a reduction higher on the stack has already built and returned
     * here. It is not a token from input.
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny46(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
    }

    /**
     * A parenthesis opens a nested operand, whose reduced result is later delivered back to this
     * state.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar2(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    /**
     * The five Token methods are told apart only by the Named value on their parameter (count,
     * sum, avg, min, max), and each creates its own successor.
     */
    @Override
    public State visitToken$(@Named(value = "count") Token symbol) {
        return new StateToken$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named(value = "sum") Token symbol) {
        return new StateToken$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named(value = "avg") Token symbol) {
        return new StateToken$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named(value = "min") Token symbol) {
        return new StateToken$$$$2(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named(value = "max") Token symbol) {
        return new StateToken$$$$$2(getFactory(), symbol, this);
    }

    /**
     * Every literal kind has a dedicated successor class, so the kind is preserved in the state
     * chain.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue2(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse2(getFactory(), symbol, this);
    }

    /**
     * Returns the left Expression node followed by this Sl node, oldest first, in a fixed-size
     * Arrays.asList list.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> newPrev = getPrev();
        return Arrays.asList(
            newPrev.getNode(),
            getNode()
        );
    }
}
