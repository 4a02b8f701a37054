/*
 * Holds an identifier and decides from the next symbol whether it is complete. On ')', '.' or ','
 * the factory turns it into an object, the state below takes that object, and the symbol is then
 * re-dispatched. On '(' nothing is reduced and a new state is pushed on top instead.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an identifier; reduces it to an object on ')', '.', ',' and shifts on '('.
 */
public class StateIdentifier11 extends StackState<Identifier, State> {
	
	public StateIdentifier11(QueryFactory factory, Identifier node, State prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitDot(Dot symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		// A following '.' still reduces first, so the dot is applied to the object rather than to
		// the raw identifier.
		return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
	}

	@Override
	public State visitComma(Comma symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// Shift: this state becomes the new state's predecessor, keeping the identifier on the
		// stack beneath the '('.
		return new StateLPar19(getFactory(), symbol, this);
	}
	

	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
