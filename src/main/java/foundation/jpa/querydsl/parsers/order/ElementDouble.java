package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Double literal so the parser can dispatch it to visitDouble on the current state.
 */
public class ElementDouble implements Element<State> {
	private final Double symbol;

	public ElementDouble(Double symbol) {
		// No null check is done, so a null Double only fails later, when toString is called.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// The boxed Double is passed on as is, without unboxing, so a null reaches visitDouble.
		return state.visitDouble(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
