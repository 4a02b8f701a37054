package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Equal;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps an Equal token so it can be fed to the predicate parser as an input element.
 */
public class ElementEqual implements Element<State> {
	private final Equal symbol;

	public ElementEqual(Equal symbol) {
		this.symbol = symbol;
	}

	/**
	 * The state chooses its successor through visitEqual, and any UnexpectedInputException it
	 * throws reaches the caller unchanged.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitEqual(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
