package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps an RPar token so it can be fed to the predicate parser as an input element.
 */
public class ElementRPar implements Element<State> {
	private final RPar symbol;

	public ElementRPar(RPar symbol) {
		this.symbol = symbol;
	}

	/**
	 * The state chooses its successor through visitRPar, and any UnexpectedInputException it
	 * throws reaches the caller unchanged.
	 */
	public State accept(State state) throws UnexpectedInputException {
		return state.visitRPar(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
