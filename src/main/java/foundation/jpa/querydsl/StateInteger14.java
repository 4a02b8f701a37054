/*
 * Holds an Integer literal where ')', or, or and may follow; each of the three reduces the literal
 * to an expression through the factory, gives it to the state below and re-dispatches the same
 * symbol to the state that comes back.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an Integer literal; reduces it to an expression on ')', or, and.
 */
public class StateInteger14 extends StackState<Integer, State> {
	
	public StateInteger14(QueryFactory factory, Integer node, State prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitExpression(getFactory().is(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		// The lookahead is reused, not consumed, so an or after 3 is handled by the state reached
		// once is(3) is in place.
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
