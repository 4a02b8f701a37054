/*
 * Wraps a GtEqual token as an input element; accept dispatches to visitGtEqual, letting the
 * current state choose the transition or throw.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementGtEqual implements Element<State> {
	private final GtEqual symbol;

	public ElementGtEqual(GtEqual symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitGtEqual(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
