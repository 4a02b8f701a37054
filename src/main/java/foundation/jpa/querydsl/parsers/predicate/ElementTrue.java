/*
 * Wraps a True token as an input element; accept calls the current state's visitTrue, whose return
 * value becomes the parser's new state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementTrue implements Element<State> {
	private final True symbol;

	public ElementTrue(True symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitTrue(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
