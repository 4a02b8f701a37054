/*
 * Holds an Integer literal where end of input, or, or and may follow; on each of them the factory
 * turns the literal into an expression, the state below accepts it, and the returned state
 * receives the same symbol.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an Integer literal; reduces it to an expression on end, or, and.
 */
public class StateInteger7 extends StackState<Integer, State> {
	
	public StateInteger7(QueryFactory factory, Integer node, State prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitEnd(End symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		// End is forwarded after the reduction, so for input ending in 42 the state below sees
		// is(42) before the end of input is processed.
		return prev.visitExpression(getFactory().is(getNode())).visitEnd(symbol);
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
