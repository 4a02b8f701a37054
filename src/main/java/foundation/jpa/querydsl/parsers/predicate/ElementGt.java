package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Gt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Gt token so it can be fed to the predicate parser as an input element.
 */
public class ElementGt implements Element<State> {
	private final Gt symbol;

	public ElementGt(Gt symbol) {
		this.symbol = symbol;
	}

	/**
	 * The state chooses its successor through visitGt, and any UnexpectedInputException it throws
	 * reaches the caller unchanged.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitGt(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
