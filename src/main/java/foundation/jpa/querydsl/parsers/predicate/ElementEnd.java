package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.parser.End;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps the end of input so it can be fed to the predicate parser as an input element.
 */
public class ElementEnd implements Element<State> {
	private final End symbol;

	public ElementEnd(End symbol) {
		this.symbol = symbol;
	}

	/**
	 * End of input is dispatched like any other symbol, so each state must answer visitEnd itself.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitEnd(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
