/*
 * Wraps an And token as one input element; accept hands it to the current state's visitAnd, and
 * toString shows the wrapped token.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.And;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementAnd implements Element<State> {
	private final And symbol;

	public ElementAnd(And symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitAnd(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
