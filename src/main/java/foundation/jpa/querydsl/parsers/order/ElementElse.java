package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Else token so the parser can dispatch it to visitElse on the current state.
 */
public class ElementElse implements Element<State> {
	private final Else symbol;

	public ElementElse(Else symbol) {
		// The wrapped Else is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitElse(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
