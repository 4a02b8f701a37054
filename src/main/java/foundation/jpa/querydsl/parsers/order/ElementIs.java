package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Is;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Is token so the parser can dispatch it to visitIs on the current state.
 */
public class ElementIs implements Element<State> {
	private final Is symbol;

	public ElementIs(Is symbol) {
		// The wrapped Is is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitIs(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
