/*
 * Wraps an LtEqual token as an input element; accept dispatches to visitLtEqual, so the current
 * state decides the transition or throws UnexpectedInputException.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementLtEqual implements Element<State> {
	private final LtEqual symbol;

	public ElementLtEqual(LtEqual symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitLtEqual(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
