/*
 * Holds a Double literal where ')', or, or and may follow; each of these makes the factory reduce
 * the literal to an expression, after which the state below takes the expression and the returned
 * state receives the lookahead symbol.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding a Double literal; reduces it to an expression on ')', or, and.
 */
public class StateDouble14 extends StackState<Double, State> {
	
	public StateDouble14(QueryFactory factory, Double node, State prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		// Reduction comes first, so the state below decides what ')' means once the literal has
		// become an expression.
		return prev.visitExpression(getFactory().is(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitExpression(getFactory().is(getNode())).visitOr(symbol);
	}
	
	@Override
	public State visitAnd(And symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitExpression(getFactory().is(getNode())).visitAnd(symbol);
	}
	

	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
