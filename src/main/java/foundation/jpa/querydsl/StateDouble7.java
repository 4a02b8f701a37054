/*
 * Holds a Double literal where end of input, or, or and may follow; on any of them it reduces the
 * literal to an expression with the factory, gives it to the state below and re-dispatches the
 * same symbol to the resulting state.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding a Double literal; reduces it to an expression on end, or, and.
 */
public class StateDouble7 extends StackState<Double, State> {
	
	public StateDouble7(QueryFactory factory, Double node, State prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitEnd(End symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		// End of input is not handled here directly; it is forwarded so that the state reached
		// after the reduction deals with it.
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
