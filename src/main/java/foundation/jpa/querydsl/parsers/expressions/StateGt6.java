/*
 * Handles the point in parsing where a Gt node has just been placed on an Expression node, leaving
 * the comparison's right side open. Every visit method wraps the next symbol in a new state that
 * records this instance as its predecessor, then returns it for further input. The factory is
 * passed down to each new state, so one factory serves the whole chain. The symbol set is the same
 * as in the other Gt states, but each is sent to its own numbered class.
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

public class StateGt6 extends StackState<Gt, StackState<Expression<?>,? extends State>>
{
    /**
     * Both node and prev go to StackState; prev is the Expression-holding state under the Gt.
     */
    public StateGt6(
        SelectRules factory,
        Gt node,
        StackState<Expression<?>,? extends State> prev
    )
    {
        super(factory, node, prev);
    }

    /**
     * A ready Expression at the additive level is pushed as the right operand; the three methods
     * after it handle the multiplicative, unary and atomic levels the same way with different
     * targets.
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol)
    {
        return new StateAdditiveExpressionOfAny153(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol)
    {
        return new StateMultiplicativeExpressionOfAny168(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol)
    {
        return new StateUnaryExpressionOfAny206(getFactory(), symbol, this);
    }

    /**
     * A Minus arriving before any operand is shifted straight onto this Gt state.
     */
    @Override
    public State visitMinus(Minus symbol)
    {
        return new StateMinus247(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol)
    {
        return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
    }

    /**
     * LPar and Identifier each start a separate path that returns through this state via its prev
     * link.
     */
    @Override
    public State visitLPar(LPar symbol)
    {
        return new StateLPar296(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol)
    {
        return new StateIdentifier216(getFactory(), symbol, this);
    }

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol)
    {
        return new StateToken$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol)
    {
        return new StateToken$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol)
    {
        return new StateToken$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol)
    {
        return new StateToken$$$$$206(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol)
    {
        return new StateToken$$$$$$206(getFactory(), symbol, this);
    }

    /**
     * Each literal type (Object, Double, Long, String, True, False) is shifted into a dedicated
     * state holding the value.
     */
    @Override
    public State visitObject(Object symbol)
    {
        return new StateObject206(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol)
    {
        return new StateDouble206(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol)
    {
        return new StateLong206(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol)
    {
        return new StateString206(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol)
    {
        return new StateTrue206(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol)
    {
        return new StateFalse206(getFactory(), symbol, this);
    }

    /**
     * Lists the expression node, then the Gt node.
     */
    public List<Object> stack() {
        // Reads the left operand's node through the Expression-typed prev, with no cast; for "n >
        // " the result is [node for n, Gt], fixed at two entries.
        StackState<Expression<?>, ? extends State> prev1 = getPrev();
        return Arrays.asList(prev1.getNode(), this.getNode());
    }

}
