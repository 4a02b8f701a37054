/*
 * Wraps an Sl token as an input element; accept hands it to the current state's visitSl, which
 * returns the next state or throws.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.rpg.common.symbols.Sl;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementSl implements Element<State> {
	private final Sl symbol;

	public ElementSl(Sl symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		return state.visitSl(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
