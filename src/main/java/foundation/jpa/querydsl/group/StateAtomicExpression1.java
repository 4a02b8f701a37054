/*
 * Holds an atomic expression reached from the starting state, and never extends it here. Several
 * tokens close it: End, plus, minus, star, Sl, the token named "%" and a comma. On any of these
 * the node goes through the factory's is2, is given to the predecessor as a unary expression, and
 * the same token is replayed on the state that results.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpression1 extends StackState<Expression, State>
{
	public StateAtomicExpression1(GroupFactory f, Expression node, State prev)
	{
		super(f, node, prev);
	}

	@Override
	public State visitEnd(End t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		// For input x followed by End from State1, State1 turns the is2 value into
		// StateUnaryExpression1, which receives End next. Reductions therefore cascade up one
		// grammar level per call.
		return s.visitUnaryExpression(getFactory().is2(getNode())).visitEnd(t);
	}

	@Override
	public State visitPlus(Plus t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitUnaryExpression(getFactory().is2(getNode())).visitPlus(t);
	}

	@Override
	public State visitMinus(Minus t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitUnaryExpression(getFactory().is2(getNode())).visitMinus(t);
	}

	@Override
	public State visitStar(Star t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitUnaryExpression(getFactory().is2(getNode())).visitStar(t);
	}

	@Override
	public State visitSl(Sl t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitUnaryExpression(getFactory().is2(getNode())).visitSl(t);
	}

	@Override
	public State visitToken(@Named("%") Token t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitUnaryExpression(getFactory().is2(getNode())).visitToken(t);
	}

	@Override
	public State visitComma(Comma t) throws UnexpectedInputException
	{
		State s = getPrev();
		
		return s.visitUnaryExpression(getFactory().is2(getNode())).visitComma(t);
	}

public List<Object> stack()
{
	return Arrays.asList(getNode());
}
}
