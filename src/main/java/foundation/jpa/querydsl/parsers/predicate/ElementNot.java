/*
 * Wraps a Not token as an input element; accept hands it to visitNot on the current state, which
 * returns the next state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Not;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementNot implements Element<State> {
	private final Not symbol;

	public ElementNot(Not symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitNot(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
