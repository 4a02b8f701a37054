package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps an Identifier token so it can be fed to the predicate parser as an input element.
 */
public class ElementIdentifier implements Element<State> {
	private final Identifier symbol;

	public ElementIdentifier(Identifier symbol) {
		this.symbol = symbol;
	}

	/**
	 * The state chooses its successor through visitIdentifier. An UnexpectedInputException it
	 * throws passes straight to the caller.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitIdentifier(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
