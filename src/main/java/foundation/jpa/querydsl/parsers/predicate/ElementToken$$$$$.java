package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.parser.Token;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a keyword token so it can be fed to the predicate parser as an input element.
 */
public class ElementToken$$$$$ implements Element<State> {
	private final Token symbol;

	public ElementToken$$$$$(Token symbol) {
		this.symbol = symbol;
	}

	/**
	 * Each token wrapper calls its own visit method. Wrapping a token in the wrong one sends it
	 * down another transition.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitToken$$$$$(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
