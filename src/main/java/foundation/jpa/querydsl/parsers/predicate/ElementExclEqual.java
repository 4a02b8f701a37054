/*
 * Wraps an ExclEqual token as an input element; accept dispatches to visitExclEqual on the current
 * state, which picks the next state or throws UnexpectedInputException.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementExclEqual implements Element<State> {
	private final ExclEqual symbol;

	public ElementExclEqual(ExclEqual symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitExclEqual(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
