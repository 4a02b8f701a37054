/*
 * Holds an object where ')', ',' or '.' may follow. ')' and ',' reduce the object to an expression
 * through the factory and forward the symbol to the state returned by the state below. '.' shifts
 * a dot state on top of this one.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an object; reduces it to an expression on ')' or ',' and shifts on '.'.
 */
public class StateObject10 extends StackState<Object, State> {
	
	public StateObject10(QueryFactory factory, Object node, State prev) {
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
	public State visitComma(Comma symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitExpression(getFactory().is(getNode())).visitComma(symbol);
	}
	
	@Override
	public State visitDot(Dot symbol) {
		// Shift without reducing: the object stays on the stack as the dot state's predecessor.
		return new StateDot4(getFactory(), symbol, this);
	}
	
	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
