package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitPlus of the current state.
 */
public class ElementPlus implements Element<State> {
    public ElementPlus(Plus symbol) {
        this.symbol = symbol;
    }

    /**
     * The current state decides what follows this Plus and returns that state, or throws
     * UnexpectedInputException.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitPlus(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Plus symbol;
}
