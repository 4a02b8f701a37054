package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitComma of the current state.
 */
public class ElementComma implements Element<State> {
    public ElementComma(Comma symbol) {
        this.symbol = symbol;
    }

    /**
     * The current state decides what a Comma means here, such as a list separator, and returns the
     * following state.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitComma(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Comma symbol;
}
