package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a GtEqual token so the parser can dispatch it to visitGtEqual on the current state.
 */
public class ElementGtEqual implements Element<State> {
	private final GtEqual symbol;

	public ElementGtEqual(GtEqual symbol) {
		// The wrapped GtEqual is never checked for null here, so a null only fails later in
		// toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling of its own.
		return state.visitGtEqual(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
