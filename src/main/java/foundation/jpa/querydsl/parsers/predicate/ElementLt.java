/*
 * Wraps an Lt token as an input element; accept dispatches to visitLt on the current state, which
 * returns the following state or throws.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Lt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementLt implements Element<State> {
	private final Lt symbol;

	public ElementLt(Lt symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitLt(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
