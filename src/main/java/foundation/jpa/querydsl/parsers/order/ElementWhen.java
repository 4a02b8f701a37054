package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a When node so the parser can dispatch it to visitWhen on the current state.
 */
public class ElementWhen implements Element<State> {
	private final When symbol;

	public ElementWhen(When symbol) {
		// The When node is stored without a null check, so a null only fails in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitWhen(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
