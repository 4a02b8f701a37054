/*
 * Holds an additive expression that only a right parenthesis, an or or an and may end. The node
 * then goes through the factory's is1 and back to the predecessor as an Expression before that
 * token is replayed. Plus and minus continue through StatePlus4 and StateMinus35. Comparison
 * operators, a comma and End are all rejected by the base class in this state.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpression9 extends StackState<Expression, State>
{
	public StateAdditiveExpression9(GroupFactory f, Expression node, State prev)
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
	public State visitOr(Or t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		// The token is replayed on the state that the predecessor returns, not on the predecessor
		// itself, so that new state decides how or applies.
		return s.visitExpression(getFactory().is1(getNode())).visitOr(t);
	}

	@Override
	public State visitAnd(And t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitExpression(getFactory().is1(getNode())).visitAnd(t);
	}

	@Override
	public State visitPlus(Plus t)
	{
		return new StatePlus4(getFactory(), t, this);
	}

	@Override
	public State visitMinus(Minus t)
	{
		return new StateMinus35(getFactory(), t, this);
	}

public List<Object> stack()
{
	return Arrays.asList(getNode());
}
}
