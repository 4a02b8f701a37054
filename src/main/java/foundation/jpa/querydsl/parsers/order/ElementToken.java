package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a keyword token so the parser can dispatch it to visitToken on the current state.
 */
public class ElementToken implements Element<State> {
	private final Token symbol;

	public ElementToken(Token symbol) {
		// The token is stored without a null check, so a null fails in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Each Token element class calls its own visit method, so identical Token values still
		// dispatch differently.
		return state.visitToken(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
