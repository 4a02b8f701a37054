package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Or token so the parser can dispatch it to visitOr on the current state.
 */
public class ElementOr implements Element<State> {
	private final Or symbol;

	public ElementOr(Or symbol) {
		// The wrapped Or is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitOr(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
