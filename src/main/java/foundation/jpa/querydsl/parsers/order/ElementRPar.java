package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a RPar token so the parser can dispatch it to visitRPar on the current state.
 */
public class ElementRPar implements Element<State> {
	private final RPar symbol;

	public ElementRPar(RPar symbol) {
		// The wrapped RPar is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitRPar(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
