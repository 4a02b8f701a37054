package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitEnd of the current state.
 */
public class ElementEnd implements Element<State> {
    public ElementEnd(End symbol) {
        this.symbol = symbol;
    }

    /**
     * End closes the input; the state returned here is whatever the current state makes of the end
     * of input.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitEnd(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final End symbol;
}
