/*
 * Holds an identifier in a context where the input may end. End, or, and and '.' each reduce the
 * identifier to an object with the factory, hand it to the state below and then re-dispatch the
 * same symbol. '(' pushes a new parenthesis state on top of this one without reducing.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an identifier; reduces it to an object on end, or, and, '.' and shifts on '('.
 */
public class StateIdentifier7 extends StackState<Identifier, State> {
	
	public StateIdentifier7(QueryFactory factory, Identifier node, State prev) {
		super(factory, node, prev);	
	}
	
	@Override
	public State visitEnd(End symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		// End of input also reduces first, so later states see a trailing identifier as an object
		// rather than as a raw identifier.
		return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
	}

	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
	}
	
	@Override
	public State visitAnd(And symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
	}
	
	@Override
	public State visitDot(Dot symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
	}
	

	@Override
	public State visitLPar(LPar symbol) {
		// Shifting keeps this state, and its identifier, as the predecessor of the new state.
		return new StateLPar16(getFactory(), symbol, this);
	}
	
	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
