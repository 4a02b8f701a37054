package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Minus token so the parser can dispatch it to visitMinus on the current state.
 */
public class ElementMinus implements Element<State> {
	private final Minus symbol;

	public ElementMinus(Minus symbol) {
		// The wrapped Minus is never checked for null here, so a null only fails later in
		// toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitMinus(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
