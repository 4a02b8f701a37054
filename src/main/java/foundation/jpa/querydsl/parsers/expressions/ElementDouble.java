package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitDouble of the current state.
 */
public class ElementDouble implements Element<State> {
    public ElementDouble(Double symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitDouble(symbol);
    }

    /**
     * The symbol is a boxed Double; String.valueOf prints "null" for a null symbol rather than
     * throwing.
     */
    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Double symbol;
}
