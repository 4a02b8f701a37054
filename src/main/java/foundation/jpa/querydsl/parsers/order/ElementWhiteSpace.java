package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a WhiteSpace token so the parser can dispatch it to visitWhiteSpace on the current state.
 */
public class ElementWhiteSpace implements Element<State> {
	private final WhiteSpace symbol;

	public ElementWhiteSpace(WhiteSpace symbol) {
		// The wrapped WhiteSpace is never checked for null here, so a null only fails later in
		// toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling of its own.
		return state.visitWhiteSpace(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
