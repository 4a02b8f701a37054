/*
 * Holds an identifier where ')', or, and, '.' or '(' may follow. The first four reduce the
 * identifier to an object through the factory, pass it to the state below, and forward the same
 * symbol to the state that comes back. '(' instead shifts, pushing a parenthesis state that keeps
 * this identifier beneath it.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an identifier; reduces it to an object on ')', or, and, '.' and shifts on '('.
 */
public class StateIdentifier15 extends StackState<Identifier, State> {
	
	public StateIdentifier15(QueryFactory factory, Identifier node, State prev) {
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
	public State visitOr(Or symbol)
		throws UnexpectedInputException
	{
		final State prev = getPrev();
		// Or and and end the identifier as an object too; the state below decides what that object
		// becomes next.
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
		// Unlike the other handlers here, '(' does not reduce; the parenthesis state keeps this
		// one as its predecessor.
		return new StateLPar20(getFactory(), symbol, this);
	}
	
	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
