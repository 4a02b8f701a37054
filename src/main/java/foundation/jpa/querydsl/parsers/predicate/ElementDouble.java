/*
 * Wraps a Double literal as an input element; accept passes it to visitDouble, and toString prints
 * the number's Java form.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementDouble implements Element<State> {
	private final Double symbol;

	public ElementDouble(Double symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitDouble(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
