package foundation.jpa.querydsl.parsers.order;

import foundation.rpg.common.symbols.Sl;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Sl token so the parser can dispatch it to visitSl on the current state.
 */
public class ElementSl implements Element<State> {
	private final Sl symbol;

	public ElementSl(Sl symbol) {
		// The wrapped Sl is never checked for null here, so a null only fails later in toString.
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state passes through unchanged; this element
		// adds no handling.
		return state.visitSl(symbol);
	}

	public String toString() {
		return symbol.toString();
	}

}
