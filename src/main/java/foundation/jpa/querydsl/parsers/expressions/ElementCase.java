package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.Case;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitCase of the current state.
 */
public class ElementCase implements Element<State> {
    public ElementCase(Case symbol) {
        this.symbol = symbol;
    }

    /**
     * Visiting returns a new state rather than changing this one; a state with no move on Case may
     * throw.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitCase(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Case symbol;
}
