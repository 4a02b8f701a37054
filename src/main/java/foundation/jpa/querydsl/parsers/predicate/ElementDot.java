/*
 * Wraps a Dot token as an input element; accept dispatches to the current state's visitDot, which
 * returns the next state or throws.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementDot implements Element<State> {
	private final Dot symbol;

	public ElementDot(Dot symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitDot(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
