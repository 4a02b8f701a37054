/*
 * Wraps a Case node as an input element, so a reduced Case can be fed back through the current
 * state's visitCase like a token.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.Case;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementCase implements Element<State> {
	private final Case symbol;

	public ElementCase(Case symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitCase(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
