/*
 * Holds the finished expression array and accepts only End, moving to StateEnd1 with this state as
 * its predecessor; any other input after the array is rejected.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.parser.End;

import java.util.Arrays;
import java.util.List;

public class StateArrayOfExpression1 extends StackState<Expression[], State>
{
	public StateArrayOfExpression1(GroupFactory f, Expression[] node, State prev)
	{
		super(f, node, prev);
	}

	@Override
	public State visitEnd(End t)
	{
		return new StateEnd1(getFactory(), t, this);
	}

public List<Object> stack()
{
	return Arrays.asList(getNode());
}
}
