/*
 * Marks an Equal shifted after an expression, in the context leading to the 99, 109, 132, 158, 195
 * and 137 numbered states. Each visit creates the successor for the incoming symbol with this
 * object as its prev link, so the stack is kept only through those back-pointers. stack() walks
 * one link back to list the expression and then the Equal.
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
 * The state type below is constrained to hold an Expression, which is what the left operand of the
 * Equal must be.
 */
public class StateEqual5 extends StackState<Equal, StackState<Expression<?>, ? extends State>> {
    /**
     * node is the Equal, and prev is the expression state immediately below it.
     */
    public StateEqual5(OrderRules factory, Equal node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Expressions built on the right arrive with their precedence level, and each level continues
     * in its own successor.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> $symbol) {
        return new StateAdditiveExpressionOfAny99(getFactory(), $symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> $symbol) {
        return new StateMultiplicativeExpressionOfAny109(getFactory(), $symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> $symbol) {
        return new StateUnaryExpressionOfAny132(getFactory(), $symbol, this);
    }

    /**
     * A Minus or an LPar here starts a nested operand.
     */
    @Override
    public State visitMinus(Minus $symbol) {
        return new StateMinus158(getFactory(), $symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> $symbol) {
        return new StateAtomicExpressionOfAny132(getFactory(), $symbol, this);
    }

    @Override
    public State visitLPar(LPar $symbol) {
        return new StateLPar195(getFactory(), $symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier $symbol) {
        return new StateIdentifier137(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token $symbol) {
        return new StateToken$$$$$$132(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token $symbol) {
        return new StateToken$$$$$$$132(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token $symbol) {
        return new StateToken$$$$$$$$132(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token $symbol) {
        return new StateToken$$$$$$$$$132(getFactory(), $symbol, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token $symbol) {
        return new StateToken$$$$$$$$$$132(getFactory(), $symbol, this);
    }

    /**
     * Literals of each kind move to a matching state that keeps the value.
     */
    @Override
    public State visitObject(Object $symbol) {
        return new StateObject132(getFactory(), $symbol, this);
    }

    @Override
    public State visitDouble(Double $symbol) {
        return new StateDouble132(getFactory(), $symbol, this);
    }

    @Override
    public State visitLong(Long $symbol) {
        return new StateLong132(getFactory(), $symbol, this);
    }

    @Override
    public State visitString(String $symbol) {
        return new StateString132(getFactory(), $symbol, this);
    }

    @Override
    public State visitTrue(True $symbol) {
        return new StateTrue132(getFactory(), $symbol, this);
    }

    @Override
    public State visitFalse(False $symbol) {
        return new StateFalse132(getFactory(), $symbol, this);
    }

    /**
     * The list always has exactly two elements, bottom of the stack first. For a = 5, it holds the
     * expression for a, then the Equal.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> $prev2 = getPrev();
        // Arrays.asList makes the returned list fixed-size, so it cannot be added to.
        return Arrays.asList($prev2.getNode(), getNode());
    }
}
