package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Gt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Gt token so the parser can dispatch it to visitGt on the current state.
 */
public class ElementGt implements Element<State> {
	private final Gt symbol;

	public ElementGt(Gt symbol) {
		// The wrapped Gt is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitGt(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
