/*
 * Wraps a Tilda token as an input element; accept dispatches to the current state's visitTilda,
 * which returns the next state or throws UnexpectedInputException.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementTilda implements Element<State> {
	private final Tilda symbol;

	public ElementTilda(Tilda symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitTilda(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
