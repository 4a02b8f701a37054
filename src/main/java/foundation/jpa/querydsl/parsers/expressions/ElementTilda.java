package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitTilda of the current state.
 */
public class ElementTilda implements Element<State> {
    public ElementTilda(Tilda symbol) {
        this.symbol = symbol;
    }

    /**
     * Tilda goes to its own visitTilda, and the current state returns the next state or throws
     * UnexpectedInputException.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitTilda(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Tilda symbol;
}
