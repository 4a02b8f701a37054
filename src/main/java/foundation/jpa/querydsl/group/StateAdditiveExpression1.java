/*
 * Holds an additive expression reached from the starting state. A plus or minus continues the
 * expression by moving to a state that keeps this one as its predecessor. End or a comma closes
 * it: the factory's is1 result is handed back to the predecessor as an Expression, and the same
 * token is then replayed there.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpression1 extends StackState<Expression, State>
{
	public StateAdditiveExpression1(GroupFactory f, Expression node, State prev)
	{
		super(f, node, prev);
	}

	@Override
	public State visitEnd(End t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		// Order matters: the predecessor first moves past the new Expression, and only the state
		// it returns sees End. When the predecessor is State1, that state is StateExpression1.
		return s.visitExpression(getFactory().is1(getNode())).visitEnd(t);
	}

	@Override
	public State visitComma(Comma t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitComma(t);
	}

	@Override
	public State visitPlus(Plus t)
	{
		return new StatePlus1(getFactory(), t, this);
	}

	@Override
	public State visitMinus(Minus t)
	{
		return new StateMinus2(getFactory(), t, this);
	}

public List<Object> stack()
{
	return Arrays.asList(getNode());
}
}
