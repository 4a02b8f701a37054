/*
 * Parser state after an expression and a Plus token, waiting for the right-hand term. Every visit
 * override pushes one successor that links back here. The successors are mostly the 25-numbered
 * family, with StateMultiplicativeExpression38, StateMinus27 and StateIdentifier26 as the
 * exceptions.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;

import java.util.Arrays;
import java.util.List;

public class StatePlus5
        extends StackState<Plus, StackState<Expression, ? extends State>>
{

    public StatePlus5(final QueryFactory factory, final Plus node, final StackState<Expression, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpression(final Expression symbol)
    {
        // This is a goto for a reduced multiplicative term on the right side of the Plus.
        return new StateMultiplicativeExpression38(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(final Expression symbol)
    {
        return new StateUnaryExpression25(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final foundation.rpg.common.symbols.Minus symbol)
    {
        // A Minus right after Plus has no left operand, so it is shifted as the sign of the next
        // term.
        return new StateMinus27(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(final Expression symbol)
    {
        return new StateAtomicExpression25(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(final Object symbol)
    {
        return new StateObject25(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(final java.lang.Double symbol)
    {
        return new StateDouble25(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(final java.lang.Long symbol)
    {
        return new StateLong25(getFactory(), symbol, this);
    }

    @Override
    public State visitString(final String symbol)
    {
        return new StateString25(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(final Identifier symbol)
    {
        // An identifier goes to StateIdentifier26 rather than to a 25-numbered state.
        return new StateIdentifier26(getFactory(), symbol, this);
    }

    public List<Object> stack()
    {
        // The frame holds the left Expression, then the Plus token.
        final StackState<Expression, ? extends State> pprev = getPrev();
        return Arrays.asList(pprev.getNode(), this.getNode());
    }
}
