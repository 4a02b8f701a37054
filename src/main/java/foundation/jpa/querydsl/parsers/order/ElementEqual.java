package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Equal;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Equal token so the parser can dispatch it to visitEqual on the current state.
 */
public class ElementEqual implements Element<State> {
	private final Equal symbol;

	public ElementEqual(Equal symbol) {
		// The wrapped Equal is never checked for null here, so a null only fails later in
		// toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitEqual(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
