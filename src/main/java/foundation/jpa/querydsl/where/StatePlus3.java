/*
 * Parser state after an expression and a Plus token, waiting for the right-hand term. Every visit
 * override pushes a single successor linked back here. The successors are mostly the 9-numbered
 * family, with StateMultiplicativeExpression30 for a reduced term and StateMinus11 for a sign.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;

import java.util.Arrays;
import java.util.List;

public class StatePlus3
        extends StackState<Plus, StackState<Expression, ? extends State>>
{

    public StatePlus3(final QueryFactory factory, final Plus node, final StackState<Expression, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpression(final Expression symbol)
    {
        // This is a goto for a completed multiplicative term on the right side of the Plus.
        return new StateMultiplicativeExpression30(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(final Expression symbol)
    {
        return new StateUnaryExpression9(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final foundation.rpg.common.symbols.Minus symbol)
    {
        // No operand sits between Plus and this Minus, so it is shifted to sign the next term.
        return new StateMinus11(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(final Expression symbol)
    {
        return new StateAtomicExpression9(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol)
    {
        // A bare value goes to StateObject9, which later reduces it to an atomic expression or
        // shifts a following dot.
        return new StateObject9(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final java.lang.Double symbol)
    {
        return new StateDouble9(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final java.lang.Long symbol)
    {
        return new StateLong9(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol)
    {
        return new StateString9(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol)
    {
        return new StateIdentifier9(getFactory(), symbol, this);
    }

    public List<Object> stack()
    {
        // The left Expression comes first, then the Plus token.
        final StackState<Expression, ? extends State> pprev = getPrev();
        return Arrays.asList(pprev.getNode(), this.getNode());
    }
}
