package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a ExclEqual token so the parser can dispatch it to visitExclEqual on the current state.
 */
public class ElementExclEqual implements Element<State> {
	private final ExclEqual symbol;

	public ElementExclEqual(ExclEqual symbol) {
		// The wrapped ExclEqual is never checked for null here, so a null only fails later in
		// toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling of its own.
		return state.visitExclEqual(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
