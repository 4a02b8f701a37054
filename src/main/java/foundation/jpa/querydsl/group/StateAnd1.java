/*
 * Follows an And symbol that comes after a state holding a BooleanExpression, as the type of prev
 * requires. It accepts the start of the right-hand operand: a not, a minus, a left parenthesis, a
 * literal, an identifier, any expression value built from these, or the relational boolean value
 * that completes the operand. Each input leads to a new state that keeps this one as its
 * predecessor.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateAnd1 extends StackState<And, StackState<BooleanExpression, ? extends State>>
{
	public StateAnd1(GroupFactory f, And node, StackState<BooleanExpression, ? extends State> prev)
	{
		super(f, node, prev);
	}

	@Override
	public State visitRelationalBooleanExpression(BooleanExpression v)
	{
		// Of the three BooleanExpression visits, only the relational one is accepted; the logical
		// or and logical and values are still rejected in this state.
		return new StateRelationalBooleanExpression4(getFactory(), v, this);
	}
	@Override
	public State visitNot(Not t)
	{
		return new StateNot1(getFactory(), t, this);
	}

	@Override
	public State visitExpression(Expression v)
	{
		return new StateExpression2(getFactory(), v, this);
	}

	@Override
	public State visitAdditiveExpression(Expression v)
	{
		return new StateAdditiveExpression2(getFactory(), v, this);
	}

	@Override
	public State visitMultiplicativeExpression(Expression v)
	{
		return new StateMultiplicativeExpression2(getFactory(), v, this);
	}

	@Override
	public State visitUnaryExpression(Expression v)
	{
		return new StateUnaryExpression3(getFactory(), v, this);
	}

	@Override
	public State visitMinus(Minus t)
	{
		return new StateMinus4(getFactory(), t, this);
	}

	@Override
	public State visitAtomicExpression(Expression v)
	{
		return new StateAtomicExpression3(getFactory(), v, this);
	}

	@Override
	public State visitObject(Object v)
	{
		return new StateObject3(getFactory(), v, this);
	}

	@Override
	public State visitLPar(LPar t)
	{
		return new StateLPar3(getFactory(), t, this);
	}

	@Override
	public State visitDouble(Double t)
	{
		return new StateDouble3(getFactory(), t, this);
	}

	@Override
	public State visitLong(Long t)
	{
		return new StateLong3(getFactory(), t, this);
	}

	@Override
	public State visitString(String t)
	{
		return new StateString3(getFactory(), t, this);
	}

	@Override
	public State visitIdentifier(Identifier t)
	{
		return new StateIdentifier3(getFactory(), t, this);
	}

public List<Object> stack()
{
	// Two entries, oldest first: the left operand held by the predecessor, then the And symbol
	// held here.
	StackState<BooleanExpression, ? extends State> prev0 = (StackState<BooleanExpression, ? extends State>) getPrev();
	
	return Arrays.asList(prev0.getNode(), getNode());
}
}
