package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a LtEqual token so the parser can dispatch it to visitLtEqual on the current state.
 */
public class ElementLtEqual implements Element<State> {
	private final LtEqual symbol;

	public ElementLtEqual(LtEqual symbol) {
		// The wrapped LtEqual is never checked for null here, so a null only fails later in
		// toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling of its own.
		return state.visitLtEqual(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
