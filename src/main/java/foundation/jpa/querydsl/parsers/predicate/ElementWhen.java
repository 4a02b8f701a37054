/*
 * Wraps a When node as an input element, so a reduced When can be fed back through the current
 * state's visitWhen like a token.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementWhen implements Element<State> {
	private final When symbol;

	public ElementWhen(When symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitWhen(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
