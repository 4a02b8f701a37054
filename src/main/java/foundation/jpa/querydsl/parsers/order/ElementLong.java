package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Long literal so the parser can dispatch it to visitLong on the current state.
 */
public class ElementLong implements Element<State> {
	private final Long symbol;

	public ElementLong(Long symbol) {
		// No null check is done, so a null Long only fails later, when toString is called.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// The boxed Long is passed on as is, without unboxing, so a null reaches visitLong.
		return state.visitLong(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
