package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a LPar token so the parser can dispatch it to visitLPar on the current state.
 */
public class ElementLPar implements Element<State> {
	private final LPar symbol;

	public ElementLPar(LPar symbol) {
		// The wrapped LPar is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitLPar(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
