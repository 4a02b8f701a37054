package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.In;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitIn of the current state.
 */
public class ElementIn implements Element<State> {
    public ElementIn(In symbol) {
        this.symbol = symbol;
    }

    /**
     * The current state picks the next state for In, or throws UnexpectedInputException where In
     * is not allowed.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitIn(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final In symbol;
}
