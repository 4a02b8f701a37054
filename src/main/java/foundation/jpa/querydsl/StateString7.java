/*
 * Parser state holding a string token where the input may end or go on with Or or And. On each of
 * these symbols the string is reduced to an expression through the factory's is call and handed to
 * the previous state, and the same symbol is then applied to the resulting state.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("nls")
public class StateString7
	extends
		StackState<String,State> {

//<editor-fold defaultstate="collapsed" desc="Accessors">

	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList((Object)getNode());
	}


//</editor-fold>

	public StateString7(final QueryFactory factory, final String s, final State prev) {
		super(factory,s,prev);
	}

//<editor-fold defaultstate="collapsed" desc="Methods">
	@Override
	public State visitEnd(final End symbol) throws UnexpectedInputException {
		// Order matters: End is replayed on the state returned by visitExpression, not on this
		// string state.
		return getPrev().visitExpression(getFactory().is(getNode())).visitEnd(symbol);
	}

	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		return getPrev().visitExpression(getFactory().is(getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		return getPrev().visitExpression(getFactory().is(getNode())).visitAnd(symbol);
	}
//</editor-fold>



}
