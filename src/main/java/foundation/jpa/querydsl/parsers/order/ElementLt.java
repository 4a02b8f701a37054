package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Lt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Lt token so the parser can dispatch it to visitLt on the current state.
 */
public class ElementLt implements Element<State> {
	private final Lt symbol;

	public ElementLt(Lt symbol) {
		// The wrapped Lt is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitLt(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
