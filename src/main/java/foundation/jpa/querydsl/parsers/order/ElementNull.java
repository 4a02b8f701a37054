package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Null;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Null token so the parser can dispatch it to visitNull on the current state.
 */
public class ElementNull implements Element<State> {
	private final Null symbol;

	public ElementNull(Null symbol) {
		// The wrapped Null token is an object itself; only a Java null here would break toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitNull(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
