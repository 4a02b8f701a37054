/*
 * Parser state after an expression and a Plus token, waiting for the right-hand term. Every visit
 * override shifts or goes to one new state that keeps this one as prev. The successors are the
 * 2-numbered family, except that a reduced multiplicative term leads to
 * StateMultiplicativeExpression27.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;

import java.util.Arrays;
import java.util.List;

public class StatePlus2
        extends StackState<Plus, StackState<Expression, ? extends State>>
{

    public StatePlus2(final QueryFactory factory, final Plus node, final StackState<Expression, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpression(final Expression symbol)
    {
        // This is reached when states above have reduced the right term to a multiplicative
        // expression and returned it here.
        return new StateMultiplicativeExpression27(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(final Expression symbol)
    {
        return new StateUnaryExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final foundation.rpg.common.symbols.Minus symbol)
    {
        // A Minus directly after Plus has no operand to its left, so it is shifted as a sign on
        // the coming term.
        return new StateMinus2(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(final Expression symbol)
    {
        return new StateAtomicExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol)
    {
        return new StateObject2(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final java.lang.Double symbol)
    {
        return new StateDouble2(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final java.lang.Long symbol)
    {
        return new StateLong2(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol)
    {
        return new StateString2(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol)
    {
        return new StateIdentifier2(getFactory(), symbol, this);
    }

    public List<Object> stack()
    {
        // The frame holds two nodes: the left Expression, then the Plus token.
        final StackState<Expression, ? extends State> pprev = getPrev();
        return Arrays.asList(pprev.getNode(), this.getNode());
    }
}
