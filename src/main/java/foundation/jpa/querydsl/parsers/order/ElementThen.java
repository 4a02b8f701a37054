package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Then token so the parser can dispatch it to visitThen on the current state.
 */
public class ElementThen implements Element<State> {
	private final Then symbol;

	public ElementThen(Then symbol) {
		// The wrapped Then is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitThen(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
