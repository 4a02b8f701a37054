package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.False;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a False token so the parser can dispatch it to visitFalse on the current state.
 */
public class ElementFalse implements Element<State> {
	private final False symbol;

	public ElementFalse(False symbol) {
		// The wrapped False is never checked for null here, so a null only fails later in
		// toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitFalse(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
