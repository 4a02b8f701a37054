package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Identifier token so the parser can dispatch it to visitIdentifier on the current state.
 */
public class ElementIdentifier implements Element<State> {
	private final Identifier symbol;

	public ElementIdentifier(Identifier symbol) {
		// The wrapped Identifier is never checked for null here, so a null only fails later in
		// toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling of its own.
		return state.visitIdentifier(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
