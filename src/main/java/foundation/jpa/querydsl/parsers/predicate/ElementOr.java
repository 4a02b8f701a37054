/*
 * Wraps an Or token as an input element; accept hands it to the current state's visitOr, which
 * returns the next state or throws.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementOr implements Element<State> {
	private final Or symbol;

	public ElementOr(Or symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitOr(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
