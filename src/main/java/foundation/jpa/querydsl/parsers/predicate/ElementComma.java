package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Comma token so it can be fed to the predicate parser as an input element.
 */
public class ElementComma implements Element<State> {
	private final Comma symbol;

	public ElementComma(Comma symbol) {
		this.symbol = symbol;
	}

	/**
	 * The state chooses its successor through visitComma, and any UnexpectedInputException it
	 * throws reaches the caller unchanged.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitComma(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
