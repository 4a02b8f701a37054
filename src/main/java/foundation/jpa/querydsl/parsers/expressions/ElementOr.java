package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitOr of the current state.
 */
public class ElementOr implements Element<State> {
    public ElementOr(Or symbol) {
        this.symbol = symbol;
    }

    /**
     * The state picks the next state for Or, or throws UnexpectedInputException when Or cannot
     * follow.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitOr(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Or symbol;
}
