/*
 * Wraps a Null token as an input element; accept dispatches to the current state's visitNull,
 * which either returns the next state or throws.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Null;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementNull implements Element<State> {
	private final Null symbol;

	public ElementNull(Null symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitNull(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
