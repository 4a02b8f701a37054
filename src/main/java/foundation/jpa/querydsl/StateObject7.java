/*
 * Holds an object where end of input, or, and, or '.' may follow. The first three reduce it to an
 * expression with the factory, hand that to the state below and re-dispatch the symbol to the
 * returned state. '.' shifts a dot state on top of this one.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an object; reduces it to an expression on end, or, and and shifts on '.'.
 */
public class StateObject7 extends StackState<Object, State> {
	
	public StateObject7(QueryFactory factory, Object node, State prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitEnd(End symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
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
	
	@Override
	public State visitDot(Dot symbol) {
		// The dot state chosen here belongs to the end, or, and context; the other object states
		// push different ones.
		return new StateDot3(getFactory(), symbol, this);
	}
	
	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
