package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Equal;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitEqual of the current state.
 */
public class ElementEqual implements Element<State> {
    public ElementEqual(Equal symbol) {
        this.symbol = symbol;
    }

    /**
     * The current state picks the next state for Equal, or throws UnexpectedInputException when
     * Equal cannot appear there.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitEqual(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Equal symbol;
}
