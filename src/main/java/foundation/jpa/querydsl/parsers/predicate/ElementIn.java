/*
 * Wraps an In token as an input element; accept hands it to the current state's visitIn, which
 * returns the next state or throws.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.In;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementIn implements Element<State> {
	private final In symbol;

	public ElementIn(In symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitIn(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
