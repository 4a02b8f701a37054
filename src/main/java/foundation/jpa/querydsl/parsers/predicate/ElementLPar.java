package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps an LPar token so it can be fed to the predicate parser as an input element.
 */
public class ElementLPar implements Element<State> {
	private final LPar symbol;

	public ElementLPar(LPar symbol) {
		this.symbol = symbol;
	}

	/**
	 * The state chooses its successor through visitLPar, and any UnexpectedInputException it
	 * throws reaches the caller unchanged.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitLPar(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
