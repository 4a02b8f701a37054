/*
 * Parser state after a boolean expression followed by an Or token, waiting for the right-hand
 * operand. It takes no lookahead decision of its own: each visit override is a shift or goto that
 * pushes a new state with this one as prev. As a result, later states can still reach the left
 * operand and the Or through the prev chain. The successor depends only on which symbol arrives,
 * from a whole logical-and operand down to a literal or identifier.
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

public class StateOr1
        extends StackState<Or, StackState<BooleanExpression, ? extends State>>
{

    public StateOr1(final QueryFactory factory, final Or node, final StackState<BooleanExpression, ? extends State> prev)
    {
        super(factory, node, prev);
    }

    @Override
    public State visitLogicalAndBooleanExpression(final BooleanExpression symbol)
    {
        // This override is reached when the operand has already been reduced to a logical-and
        // expression by states above and handed back here as a goto.
        return new StateLogicalAndBooleanExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalBooleanExpression(final BooleanExpression symbol)
    {
        return new StateRelationalBooleanExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(final Not symbol)
    {
        // Not and LPar can only start a new operand at this point, so they are shifted on top of
        // the Or.
        return new StateNot1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(final LPar symbol)
    {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpression(final Expression symbol)
    {
        return new StateExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(final Expression symbol)
    {
        return new StateAdditiveExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(final Expression symbol)
    {
        return new StateMultiplicativeExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(final Expression symbol)
    {
        return new StateUnaryExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(final foundation.rpg.common.symbols.Minus symbol)
    {
        // A Minus right after Or has no left operand, so it begins a signed operand rather than a
        // subtraction.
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
        // Double, Long, String and Identifier tokens each shift into their own state, and any
        // reduction of them is decided there.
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
        // The frame holds two nodes: the left BooleanExpression from the state below, then the Or
        // token itself.
        final StackState<BooleanExpression, ? extends State> pprev = getPrev();
        return Arrays.asList(pprev.getNode(), this.getNode());
    }
}
