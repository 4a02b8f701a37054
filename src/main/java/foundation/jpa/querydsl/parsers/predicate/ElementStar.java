/*
 * Wraps a Star token as an input element; accept dispatches to visitStar on the current state,
 * which returns the following state or throws.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementStar implements Element<State> {
	private final Star symbol;

	public ElementStar(Star symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitStar(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
