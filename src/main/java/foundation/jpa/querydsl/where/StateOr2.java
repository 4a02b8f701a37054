/*
 * Parser state after a boolean expression and an Or token, waiting for the right operand. It
 * accepts the same symbols as StateOr1 but builds a separate set of successor states, mostly the
 * 2-numbered family plus StateLPar3 and StateLogicalAndBooleanExpression6. Every visit override
 * pushes one new state linked back to this one, so the left operand and the Or stay reachable
 * below it.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;

import java.util.Arrays;
import java.util.List;

public class StateOr2
        extends StackState<Or, StackState<BooleanExpression, ? extends State>>
{

    public StateOr2(final QueryFactory factory, final Or node, final StackState<BooleanExpression, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitLogicalAndBooleanExpression(final BooleanExpression symbol)
    {
        // This is a goto: the state above has already reduced the operand to a logical-and
        // expression before returning here.
        return new StateLogicalAndBooleanExpression6(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalBooleanExpression(final BooleanExpression symbol)
    {
        return new StateRelationalBooleanExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol)
    {
        // Not and LPar are prefix tokens, so either one is shifted to begin a nested operand after
        // the Or.
        return new StateNot2(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol)
    {
        return new StateLPar3(getFactory(), symbol, this);
    }

    @Override
    public State visitExpression(final Expression symbol)
    {
        return new StateExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(final Expression symbol)
    {
        return new StateAdditiveExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(final Expression symbol)
    {
        return new StateMultiplicativeExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(final Expression symbol)
    {
        return new StateUnaryExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final foundation.rpg.common.symbols.Minus symbol)
    {
        // A Minus right after Or has nothing on its left, so it is shifted as a sign that starts
        // the operand.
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
        // Numeric, string and identifier tokens shift into their 2-numbered states, which decide
        // what reductions follow.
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
        // The left BooleanExpression comes first, then the Or token, in stack order.
        final StackState<BooleanExpression, ? extends State> pprev = getPrev();
        return Arrays.asList(pprev.getNode(), this.getNode());
    }
}
