package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Tilda token so the parser can dispatch it to visitTilda on the current state.
 */
public class ElementTilda implements Element<State> {
	private final Tilda symbol;

	public ElementTilda(Tilda symbol) {
		// The wrapped Tilda is never checked for null here, so a null only fails later in
		// toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitTilda(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
