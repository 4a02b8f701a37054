package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Dot token so the parser can dispatch it to visitDot on the current state.
 */
public class ElementDot implements Element<State> {
	/**
	 * The wrapped Dot is never checked for null here, so a null only fails later in toString.
	 */
	private final Dot symbol;

	public ElementDot(Dot symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitDot(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
