/*
 * Holds a Double literal on the parser stack; when ')' or ',' follows, it reduces the literal to
 * an expression through the factory and passes that expression, then the same symbol, to the state
 * below it.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding a Double literal; reduces it to an expression on ')' or ','.
 */
public class StateDouble10 extends StackState<Double, State> {
	
	public StateDouble10(QueryFactory factory, Double node, State prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		// The symbol is not consumed here: for 2.5 followed by ',', the state below receives
		// is(2.5), and the state it returns handles the ','.
		return prev.visitExpression(getFactory().is(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitComma(Comma symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitExpression(getFactory().is(getNode())).visitComma(symbol);
	}
	

	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
