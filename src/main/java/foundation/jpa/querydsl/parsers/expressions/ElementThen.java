package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitThen of the current state.
 */
public class ElementThen implements Element<State> {
    public ElementThen(Then symbol) {
        this.symbol = symbol;
    }

    /**
     * The current state picks the next state for Then, or throws UnexpectedInputException when
     * Then is out of place.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitThen(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Then symbol;
}
