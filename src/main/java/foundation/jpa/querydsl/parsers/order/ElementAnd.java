package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.And;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a And token so the parser can dispatch it to visitAnd on the current state.
 */
public class ElementAnd implements Element<State> {
	private final And symbol;

	public ElementAnd(And symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException from the state's visitAnd reaches the caller unchanged.
		return state.visitAnd(symbol);
	}

	public String toString() {
		// The constructor does not check for null, so a null symbol throws NullPointerException
		// here.
		return symbol.toString();
	}

}
