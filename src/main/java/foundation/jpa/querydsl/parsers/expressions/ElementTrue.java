package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitTrue of the current state.
 */
public class ElementTrue implements Element<State> {
    public ElementTrue(True symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // Any UnexpectedInputException comes from visitTrue; this element adds no checks of its
        // own.
        return state.visitTrue(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final True symbol;
}
