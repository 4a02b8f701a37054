package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitLong of the current state.
 */
public class ElementLong implements Element<State> {
    public ElementLong(Long symbol) {
        this.symbol = symbol;
    }

    /**
     * The symbol is a boxed Long, so a null symbol prints as "null" in toString.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitLong(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Long symbol;
}
