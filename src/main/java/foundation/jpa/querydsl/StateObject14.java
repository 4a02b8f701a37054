/*
 * Holds an object where ')', or, and, or '.' may follow. The first three reduce it to an
 * expression through the factory, give that to the state below, and re-dispatch the same symbol to
 * the state it returns. '.' instead pushes a dot state with this one as predecessor, leaving the
 * object unreduced.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding an object; reduces it to an expression on ')', or, and and shifts on '.'.
 */
public class StateObject14 extends StackState<Object, State> {
	
	public StateObject14(QueryFactory factory, Object node, State prev) {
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
		// This dot state differs from the one pushed in the ')' and ',' context, so keep the
		// pairing consistent when changing either.
		return new StateDot5(getFactory(), symbol, this);
	}
	
	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList(getNode());
	}
}
