/*
 * Parser state holding a string token that can be followed by a closing parenthesis, Or or And.
 * Each of these symbols turns the string into an expression via the factory's is call, gives it to
 * the previous state, and forwards the symbol to the returned state.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("nls")
public class StateString14
	extends
		StackState<String,State> {

//<editor-fold defaultstate="collapsed" desc="Accessors">

	public List<Object> stack() {
		final State prev = getPrev();
		// Only this state's own string is listed; entries further down the stack are not included.
		return Arrays.asList((Object)getNode());
	}


//</editor-fold>

	public StateString14(final QueryFactory factory, final String s, final State prev) {
		super(factory,s,prev);
	}

//<editor-fold defaultstate="collapsed" desc="Methods">
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		return getPrev().visitExpression(getFactory().is(getNode())).visitRPar(symbol);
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
