package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitString of the current state.
 */
public class ElementString implements Element<State> {
    public ElementString(String symbol) {
        this.symbol = symbol;
    }

    /**
     * A plain String symbol goes to visitString, and String.valueOf in toString prints "null" for
     * null.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitString(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final String symbol;
}
