package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.In;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a In token so the parser can dispatch it to visitIn on the current state.
 */
public class ElementIn implements Element<State> {
	private final In symbol;

	public ElementIn(In symbol) {
		// The wrapped In is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitIn(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
