package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Star token so the parser can dispatch it to visitStar on the current state.
 */
public class ElementStar implements Element<State> {
	private final Star symbol;

	public ElementStar(Star symbol) {
		// The wrapped Star is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitStar(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
