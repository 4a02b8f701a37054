/*
 * Parser state holding a string token that handles a closing parenthesis or a comma. Either symbol
 * turns the string into an expression through the factory's is call, passes that expression to the
 * previous state, and then replays the same symbol on the state that comes back.
 */
package foundation.jpa.querydsl;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("nls")
public class StateString10
	extends
		StackState<String,State> {

//<editor-fold defaultstate="collapsed" desc="Accessors">

	public List<Object> stack() {
		final State prev = getPrev();
		return Arrays.asList((Object)getNode());
	}


//</editor-fold>

	public StateString10(final QueryFactory factory, final String s, final State prev) {
		// The string becomes this state's node, and prev is the state that receives the reduced
		// expression.
		super(factory,s,prev);
	}

//<editor-fold defaultstate="collapsed" desc="Methods">
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		return getPrev().visitExpression(getFactory().is(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitComma(final Comma symbol) throws UnexpectedInputException {
		return getPrev().visitExpression(getFactory().is(getNode())).visitComma(symbol);
	}
//</editor-fold>



}
