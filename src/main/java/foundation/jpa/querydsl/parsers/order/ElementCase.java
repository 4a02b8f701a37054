package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.Case;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Case node so the parser can dispatch it to visitCase on the current state.
 */
public class ElementCase implements Element<State> {
	private final Case symbol;

	public ElementCase(Case symbol) {
		this.symbol = symbol;
	}

	public State accept(State state) throws UnexpectedInputException {
		// Any UnexpectedInputException thrown by the state's visitCase propagates unchanged.
		return state.visitCase(symbol);
	}

	public String toString() {
		// The constructor does not check for null, so a null symbol throws NullPointerException
		// here.
		return symbol.toString();
	}

}
