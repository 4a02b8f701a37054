/*
 * Acts as the state on top of the parse stack once an Expression and a GtEqual token have been
 * read in this context, and sends each next symbol to a matching successor state. The successor
 * always takes the incoming symbol, this state as prev and the same SelectRules factory, so states
 * chain downward through prev. stack() reads that chain to return the left operand and the
 * operator.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * Its type says the node is a GtEqual and prev is a StackState whose node is an Expression.
 */
public class StateGtEqual5 extends StackState<GtEqual, StackState<Expression<?>, ? extends State>> {
    /**
     * Keeps the token as node and prev as the downward link used by stack().
     */
    public StateGtEqual5(final SelectRules factory, final GtEqual node, final StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The right operand may come in already reduced at the additive, multiplicative, unary or
     * atomic level; each level has its own successor state here.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny104(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny132(getFactory(), symbol, this);
    }

    /**
     * A Minus at the start of the right operand is stacked as a separate state.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus158(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny132(getFactory(), symbol, this);
    }

    /**
     * A parenthesis opens a grouped right operand in its own LPar state.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar195(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier138(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$132(getFactory(), symbol, this);
    }

    /**
     * Literals of type Object, Double, Long, String, True and False are each passed to a distinct
     * successor for this context.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject132(getFactory(), symbol, this);
    }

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
     * Returns the two symbols on the stack, oldest first: the Expression below this state, then
     * the GtEqual node. The cast relies on the constructor always receiving a StackState holding
     * an Expression.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked")
        final StackState<Expression<?>, ? extends State> previous =
                (StackState<Expression<?>, ? extends State>) this.getPrev();
        // For left operand x this yields the fixed-size list [x, the GtEqual token], deepest entry
        // first.
        return Arrays.asList(previous.getNode(), this.getNode());
    }
}
