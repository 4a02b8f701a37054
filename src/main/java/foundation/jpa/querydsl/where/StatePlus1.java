/*
 * Parser state after an expression followed by Plus, waiting for the right-hand term. Each visit
 * override pushes one successor state with this state as prev, covering a reduced multiplicative
 * term down to a bare literal or identifier. Apart from StateMultiplicativeExpression14, every
 * successor comes from the 1-numbered family.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;

import java.util.Arrays;
import java.util.List;

public class StatePlus1
        extends StackState<Plus, StackState<Expression, ? extends State>>
{

    public StatePlus1(final QueryFactory factory, final Plus node, final StackState<Expression, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpression(final Expression symbol)
    {
        // This is a goto: a completed multiplicative term on the right of Plus lands here, above
        // the left expression and the Plus.
        return new StateMultiplicativeExpression14(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(final Expression symbol)
    {
        return new StateUnaryExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final foundation.rpg.common.symbols.Minus symbol)
    {
        // After Plus, a Minus cannot be subtraction, because no operand sits between them, so it
        // starts a signed term.
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(final Expression symbol)
    {
        return new StateAtomicExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol)
    {
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final java.lang.Double symbol)
    {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final java.lang.Long symbol)
    {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol)
    {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol)
    {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    public List<Object> stack()
    {
        // The frame holds the left Expression from the state below, then the Plus token.
        final StackState<Expression, ? extends State> pprev = getPrev();
        return Arrays.asList(pprev.getNode(), this.getNode());
    }
}
