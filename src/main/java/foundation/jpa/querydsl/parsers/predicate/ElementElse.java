package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps an Else token so it can be fed to the predicate parser as an input element.
 */
public class ElementElse implements Element<State> {
	private final Else symbol;

	public ElementElse(Else symbol) {
		this.symbol = symbol;
	}

	/**
	 * The state chooses its successor through visitElse, and any UnexpectedInputException it
	 * throws reaches the caller unchanged.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitElse(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
