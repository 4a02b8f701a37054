package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a WhiteSpace token so it can be fed to the predicate parser as an input element.
 */
public class ElementWhiteSpace implements Element<State> {
	private final WhiteSpace symbol;

	public ElementWhiteSpace(WhiteSpace symbol) {
		this.symbol = symbol;
	}

	/**
	 * Whitespace is not dropped here. It goes to visitWhiteSpace on the state like any other
	 * symbol.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitWhiteSpace(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
