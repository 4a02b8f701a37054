/*
 * Holds an additive expression in a context where only a right parenthesis or a comma may end it.
 * When either arrives, the node goes through the factory's is1 and back to the predecessor as an
 * Expression, and that token is replayed. Plus and minus continue through StatePlus3 and
 * StateMinus31. Any other token, End included, is rejected by the base class.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpression5 extends StackState<Expression, State>
{
	public StateAdditiveExpression5(GroupFactory f, Expression node, State prev)
	{
		super(f, node, prev);
	}

	@Override
	public State visitRPar(RPar t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitRPar(t);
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
		return new StatePlus3(getFactory(), t, this);
	}

	@Override
	public State visitMinus(Minus t)
	{
		return new StateMinus31(getFactory(), t, this);
	}

public List<Object> stack()
{
	return Arrays.asList(getNode());
}
}
