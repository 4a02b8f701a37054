/*
 * Holds an Equal that follows an expression, within a parse context whose successor states are the
 * 29/31/37/40/59/38-numbered classes. Every visit shifts the incoming symbol by building a state
 * that points back here, and the returned state becomes the new top of the stack. stack() exposes
 * the expression and the Equal, in push order.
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
 * The second type argument ensures the state under this one holds an Expression.
 */
public class StateEqual2 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {
    /**
     * The constructor only passes its arguments on. prev must be the expression state, or stack()
     * will read the wrong node.
     */
    public StateEqual2(OrderRules factory, Equal node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * The additive, multiplicative, unary and atomic results each lead to a different numbered
     * state, which keeps the precedence levels apart.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> $symbol) {
        return new StateAdditiveExpressionOfAny29(getFactory(), $symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> $symbol) {
        return new StateMultiplicativeExpressionOfAny31(getFactory(), $symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> $symbol) {
        return new StateUnaryExpressionOfAny37(getFactory(), $symbol, this);
    }

    /**
     * Minus and LPar begin a nested operand after the Equal.
     */
    @Override
    public State visitMinus(Minus $symbol) {
        return new StateMinus40(getFactory(), $symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> $symbol) {
        return new StateAtomicExpressionOfAny37(getFactory(), $symbol, this);
    }

    @Override
    public State visitLPar(LPar $symbol) {
        return new StateLPar59(getFactory(), $symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier $symbol) {
        return new StateIdentifier38(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token $symbol) {
        return new StateToken$$$$$$37(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token $symbol) {
        return new StateToken$$$$$$$37(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token $symbol) {
        return new StateToken$$$$$$$$37(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token $symbol) {
        return new StateToken$$$$$$$$$37(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token $symbol) {
        return new StateToken$$$$$$$$$$37(getFactory(), $symbol, this);
    }

    /**
     * Literal visits keep the value as the new state's node.
     */
    @Override
    public State visitObject(Object $symbol) {
        return new StateObject37(getFactory(), $symbol, this);
    }

    @Override
    public State visitDouble(Double $symbol) {
        return new StateDouble37(getFactory(), $symbol, this);
    }

    @Override
    public State visitLong(Long $symbol) {
        return new StateLong37(getFactory(), $symbol, this);
    }

    @Override
    public State visitString(String $symbol) {
        return new StateString37(getFactory(), $symbol, this);
    }

    @Override
    public State visitTrue(True $symbol) {
        return new StateTrue37(getFactory(), $symbol, this);
    }

    @Override
    public State visitFalse(False $symbol) {
        return new StateFalse37(getFactory(), $symbol, this);
    }

    /**
     * Walks one link down from this state, so the result always has exactly two entries: the left
     * expression first, then the Equal.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> $prev2 = getPrev();
        return Arrays.asList($prev2.getNode(), getNode());
    }
}
