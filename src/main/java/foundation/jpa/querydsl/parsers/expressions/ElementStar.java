package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitStar of the current state.
 */
public class ElementStar implements Element<State> {
    public ElementStar(Star symbol) {
        this.symbol = symbol;
    }

    /**
     * The state decides what Star means at this point and returns the next state, or throws.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitStar(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Star symbol;
}
