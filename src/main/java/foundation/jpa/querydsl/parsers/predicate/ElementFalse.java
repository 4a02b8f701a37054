/*
 * Wraps a False token as an input element; accept calls the current state's visitFalse, whose
 * return value becomes the parser's new state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.False;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementFalse implements Element<State> {
	private final False symbol;

	public ElementFalse(False symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitFalse(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
