package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Plus token so it can be fed to the predicate parser as an input element.
 */
public class ElementPlus implements Element<State> {
	private final Plus symbol;

	public ElementPlus(Plus symbol) {
		this.symbol = symbol;
	}

	/**
	 * The state chooses its successor through visitPlus, and any UnexpectedInputException it
	 * throws reaches the caller unchanged.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitPlus(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
