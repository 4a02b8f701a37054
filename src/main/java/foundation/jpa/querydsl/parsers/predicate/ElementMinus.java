/*
 * Wraps a Minus token as an input element; accept passes it to the current state's visitMinus,
 * which returns the next state or throws.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementMinus implements Element<State> {
	private final Minus symbol;

	public ElementMinus(Minus symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitMinus(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
