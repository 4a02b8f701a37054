/*
 * Holds an object that begins a comma separated list. On ')' or ',' it wraps the single object in
 * a non-empty list through NonEmpty.Rules and passes that list, then the symbol, to the state
 * below. On '.' it pushes a dot state, so the object stays on the stack unreduced.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.rules.NonEmpty;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding the first object of an argument list; starts the comma separated list on ')' or ','.
 */
public class StateObject18 extends StackState<Object, State> {
	
	public StateObject18(QueryFactory factory, Object node, State prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		// A single object x becomes the list NonEmpty.Rules.is(x), which the state below takes
		// before ')' is processed.
		return prev.visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitComma(Comma symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitCommaSeparatedNonEmptyListOfObject(NonEmpty.Rules.is(getNode())).visitComma(symbol);
	}
	
	@Override
	public State visitDot(Dot symbol) {
		return new StateDot4(getFactory(), symbol, this);
	}
	
	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
