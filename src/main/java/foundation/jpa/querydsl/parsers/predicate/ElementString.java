package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a String literal so it can be fed to the predicate parser as an input element.
 */
public class ElementString implements Element<State> {
	private final String symbol;

	public ElementString(String symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// The string literal reaches visitString as is. A null symbol is passed on here but fails
		// in toString.
		return state.visitString(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
