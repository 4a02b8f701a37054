package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a True token so the parser can dispatch it to visitTrue on the current state.
 */
public class ElementTrue implements Element<State> {
	private final True symbol;

	public ElementTrue(True symbol) {
		// The wrapped True is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitTrue(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
