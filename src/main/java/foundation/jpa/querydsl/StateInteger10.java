/*
 * Holds an Integer literal where ')' or ',' may follow; either one makes the factory wrap the
 * literal as an expression, which the state below takes before the symbol is handed to the state
 * it returns.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an Integer literal; reduces it to an expression on ')' or ','.
 */
public class StateInteger10 extends StackState<Integer, State> {
	
	public StateInteger10(QueryFactory factory, Integer node, State prev) {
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
		// For 3 followed by ',', the state below receives is(3), and the comma goes to the
		// returned state.
		return prev.visitExpression(getFactory().is(getNode())).visitComma(symbol);
	}
	

	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
