package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Long literal so it can be fed to the predicate parser as an input element.
 */
public class ElementLong implements Element<State> {
	private final Long symbol;

	public ElementLong(Long symbol) {
		this.symbol = symbol;
	}

	/**
	 * A boxed Long is passed on. A null symbol reaches the state here but fails later in toString.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitLong(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
