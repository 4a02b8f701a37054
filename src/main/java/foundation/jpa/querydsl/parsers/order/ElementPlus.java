package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Plus token so the parser can dispatch it to visitPlus on the current state.
 */
public class ElementPlus implements Element<State> {
	private final Plus symbol;

	public ElementPlus(Plus symbol) {
		// The wrapped Plus is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitPlus(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
