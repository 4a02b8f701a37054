package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Then token so it can be fed to the predicate parser as an input element.
 */
public class ElementThen implements Element<State> {
	private final Then symbol;

	public ElementThen(Then symbol) {
		this.symbol = symbol;
	}

	/**
	 * The state chooses its successor through visitThen, and any UnexpectedInputException it
	 * throws reaches the caller unchanged.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitThen(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
