package foundation.jpa.querydsl.where;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a String literal, quotes included, so that the parser can feed it to a state through double dispatch.
 */
public class ElementString implements Element<State> {
    private final String symbol;
    public ElementString(String symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        return state.visitString(symbol);
    }
    public String toString() {
        // String.toString returns the same string, quotes included; a null value from the
        // constructor would throw NullPointerException here.
        return symbol.toString();
    }
}
