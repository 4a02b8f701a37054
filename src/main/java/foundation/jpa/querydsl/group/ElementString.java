package foundation.jpa.querydsl.group;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Carries a quoted string literal as the lexer matched it, quotes and escapes included.
 */
public class ElementString implements Element<State> {
    private final String symbol;

    public ElementString(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitString(symbol);
    }

    /**
     * On a String, toString returns the same text, quotes included; a null symbol throws
     * NullPointerException here.
     */
    @Override
    public String toString() {
        return symbol.toString();
    }
}
