/*
 * Tracks the parser position where an Expression node lies under a Gt node, with the right operand
 * not yet read. When a symbol arrives, the matching visit method creates a state for it, sets this
 * instance as its previous link, and returns it, so the stack is a chain walked back through
 * getPrev(). All new states receive the factory this instance holds. The symbol set matches the
 * other Gt states, while the numbered targets are particular to this one.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

public class StateGt5 extends StackState<Gt, StackState<Expression<?>,? extends State>>
{
    /**
     * The bound on prev guarantees that the node below the Gt is an Expression, which stack()
     * depends on.
     */
    public StateGt5(
        SelectRules factory,
        Gt node,
        StackState<Expression<?>,? extends State> prev
    )
    {
        super(factory, node, prev);
    }

    /**
     * Accepts a finished Expression as the right operand at the additive level; the
     * multiplicative, unary and atomic methods that follow differ only in the level and the target
     * class.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny102(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny132(getFactory(), symbol, this);
    }

    /**
     * The Minus becomes the first node above the Gt, before any right-hand expression.
     */
    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus158(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny132(getFactory(), symbol, this);
    }

    /**
     * An LPar opens a state of its own, linked back to this Gt state.
     */
    @Override
    public State visitLPar(LPar symbol)
    {
        return new StateLPar195(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier138(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol)
    {
        return new StateToken$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol)
    {
        return new StateToken$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$$132(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$$132(getFactory(), symbol, this);
    }

    /**
     * Every literal symbol type below, Object, Double, Long, String, True and False, leads to its
     * own state class carrying the value as its node.
     */
    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject132(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble132(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong132(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString132(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue132(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse132(getFactory(), symbol, this);
    }

    /**
     * Returns the expression node and the Gt node in stack order.
     */
    public List<Object> stack() {
        // getPrev() returns the Expression-typed predecessor, so its node is the left operand; the
        // result is a fixed-size two-element list.
        StackState<Expression<?>, ? extends State> prev1 = getPrev();
        return Arrays.asList(prev1.getNode(), this.getNode());
    }

}
