/*
 * Parser state after an expression and a Plus token, waiting for the right-hand term. Every visit
 * override pushes one successor with this state as prev. The successors are the 21-numbered
 * family, with StateMultiplicativeExpression35, StateMinus23 and StateIdentifier22 as the
 * exceptions.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;

import java.util.Arrays;
import java.util.List;

public class StatePlus4
        extends StackState<Plus, StackState<Expression, ? extends State>>
{

    public StatePlus4(final QueryFactory factory, final Plus node, final StackState<Expression, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpression(final Expression symbol)
    {
        // This is a goto for a right-hand term that states above have already reduced to a
        // multiplicative expression.
        return new StateMultiplicativeExpression35(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(final Expression symbol)
    {
        return new StateUnaryExpression21(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final foundation.rpg.common.symbols.Minus symbol)
    {
        // Here Minus follows Plus with no operand between them, so it starts a signed term.
        return new StateMinus23(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(final Expression symbol)
    {
        return new StateAtomicExpression21(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol)
    {
        return new StateObject21(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final java.lang.Double symbol)
    {
        return new StateDouble21(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final java.lang.Long symbol)
    {
        return new StateLong21(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol)
    {
        return new StateString21(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol)
    {
        // The numbering breaks from the 21 pattern at this point: an identifier leads to
        // StateIdentifier22.
        return new StateIdentifier22(getFactory(), symbol, this);
    }

    public List<Object> stack()
    {
        // The frame holds the left Expression and the Plus token, in stack order.
        final StackState<Expression, ? extends State> pprev = getPrev();
        return Arrays.asList(pprev.getNode(), this.getNode());
    }
}
