package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitDot of the current state.
 */
public class ElementDot implements Element<State> {
    public ElementDot(Dot symbol) {
        this.symbol = symbol;
    }

    /**
     * The state chooses the next step for a Dot; a Dot it cannot take ends in
     * UnexpectedInputException.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitDot(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Dot symbol;
}
