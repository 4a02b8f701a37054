package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Not;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Not token so the parser can dispatch it to visitNot on the current state.
 */
public class ElementNot implements Element<State> {
	private final Not symbol;

	public ElementNot(Not symbol) {
		// The wrapped Not is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitNot(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
