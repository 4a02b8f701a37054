/*
 * The starting state, holding no values, as its empty stack() shows. Each accepted input creates a
 * new state that keeps that input with this state as its predecessor, so later reductions can
 * return here. Accepted inputs are a literal, an identifier, a minus, a left parenthesis or a
 * built expression value. End arriving here is handled by taking the factory's is() array and
 * feeding it through visitArrayOfExpression before End is sent again.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class State1 extends State
{
	public State1(GroupFactory f)
	{
		super(f);
	}

	@Override
	public State visitEnd(End t) throws UnexpectedInputException
	{
				// With no input before End, the array from is() is handled as if it had just been
				// reduced. visitArrayOfExpression moves to StateArrayOfExpression1, whose visitEnd
				// then accepts this same End.
				return visitArrayOfExpression(getFactory().is()).visitEnd(t);
	}

	/**
	 * Unlike the base methods, these overrides declare no exception, because each one succeeds by
	 * building a successor that records this state as its predecessor.
	 */
	@Override
	public State visitArrayOfExpression(Expression[] v)
	{
		return new StateArrayOfExpression1(getFactory(), v, this);
	}

	@Override
	public State visitNonEmptyListOfExpression(List<Expression> v)
	{
		return new StateNonEmptyListOfExpression1(getFactory(), v, this);
	}

	@Override
	public State visitExpression(Expression v)
	{
		return new StateExpression1(getFactory(), v, this);
	}

	@Override
	public State visitAdditiveExpression(Expression v)
	{
		return new StateAdditiveExpression1(getFactory(), v, this);
	}

	@Override
	public State visitMultiplicativeExpression(Expression v)
	{
		return new StateMultiplicativeExpression1(getFactory(), v, this);
	}

	@Override
	public State visitUnaryExpression(Expression v)
	{
		return new StateUnaryExpression1(getFactory(), v, this);
	}

	@Override
	public State visitMinus(Minus t)
	{
		return new StateMinus1(getFactory(), t, this);
	}

	@Override
	public State visitAtomicExpression(Expression v)
	{
		return new StateAtomicExpression1(getFactory(), v, this);
	}

	@Override
	public State visitObject(Object v)
	{
		return new StateObject1(getFactory(), v, this);
	}

	@Override
	public State visitLPar(LPar t)
	{
		return new StateLPar1(getFactory(), t, this);
	}

	@Override
	public State visitDouble(Double t)
	{
		return new StateDouble1(getFactory(), t, this);
	}

	@Override
	public State visitLong(Long t)
	{
		return new StateLong1(getFactory(), t, this);
	}

	@Override
	public State visitString(String t)
	{
		return new StateString1(getFactory(), t, this);
	}

	@Override
	public State visitIdentifier(Identifier t)
	{
		return new StateIdentifier1(getFactory(), t, this);
	}

/**
 * Empty because nothing has been pushed yet; every successor's stack() lists only the values it
 * and its predecessors hold.
 */
public List<Object> stack()
{
	return Arrays.asList();
}
}
