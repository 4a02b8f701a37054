/*
 * Wraps an Is token as an input element; accept hands it to the current state's visitIs, which
 * returns the next state or throws.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Is;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementIs implements Element<State> {
	private final Is symbol;

	public ElementIs(Is symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitIs(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
