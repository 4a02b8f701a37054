/*
 * Represents an Equal read right after an expression, in the context whose successors carry the
 * 82, 90, 110, 136, 172 and 114 suffixes. Whatever symbol comes next is wrapped in a new state
 * with this one as its prev, and that state is returned as the parser's new top. stack() rebuilds
 * the left expression and the Equal from the prev chain, in the order they were pushed.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Equal;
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
 * The second type argument fixes the state beneath as an Expression holder, so the left operand's
 * type is checked at compile time.
 */
public class StateEqual4 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {
    /**
     * The Equal node comes in with the expression state that precedes it, and both are stored by
     * the base class.
     */
    public StateEqual4(OrderRules factory, Equal node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Each precedence level of a finished right-hand expression has its own entry here and its own
     * target state.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> $symbol) {
        return new StateAdditiveExpressionOfAny82(getFactory(), $symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> $symbol) {
        return new StateMultiplicativeExpressionOfAny90(getFactory(), $symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> $symbol) {
        return new StateUnaryExpressionOfAny110(getFactory(), $symbol, this);
    }

    /**
     * A Minus or an LPar opens a fresh operand instead of completing the comparison.
     */
    @Override
    public State visitMinus(Minus $symbol) {
        return new StateMinus136(getFactory(), $symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> $symbol) {
        return new StateAtomicExpressionOfAny110(getFactory(), $symbol, this);
    }

    @Override
    public State visitLPar(LPar $symbol) {
        return new StateLPar172(getFactory(), $symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier $symbol) {
        return new StateIdentifier114(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token $symbol) {
        return new StateToken$$$$$$110(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token $symbol) {
        return new StateToken$$$$$$$110(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token $symbol) {
        return new StateToken$$$$$$$$110(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token $symbol) {
        return new StateToken$$$$$$$$$110(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token $symbol) {
        return new StateToken$$$$$$$$$$110(getFactory(), $symbol, this);
    }

    /**
     * Each literal becomes the node of a successor state of the same kind.
     */
    @Override
    public State visitObject(Object $symbol) {
        return new StateObject110(getFactory(), $symbol, this);
    }

    @Override
    public State visitDouble(Double $symbol) {
        return new StateDouble110(getFactory(), $symbol, this);
    }

    @Override
    public State visitLong(Long $symbol) {
        return new StateLong110(getFactory(), $symbol, this);
    }

    @Override
    public State visitString(String $symbol) {
        return new StateString110(getFactory(), $symbol, this);
    }

    @Override
    public State visitTrue(True $symbol) {
        return new StateTrue110(getFactory(), $symbol, this);
    }

    @Override
    public State visitFalse(False $symbol) {
        return new StateFalse110(getFactory(), $symbol, this);
    }

    /**
     * Takes this state's node and the node one link down, so the result is [left expression,
     * Equal], for example [expression for a, Equal] after reading a =.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> $prev2 = getPrev();
        // The fixed-size list returned by Arrays.asList does not support add or remove.
        return Arrays.asList($prev2.getNode(), getNode());
    }
}
