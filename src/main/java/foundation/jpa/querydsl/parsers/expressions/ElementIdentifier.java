/*
 * Wraps one Identifier symbol so that the symbol's type alone decides which visit method of the
 * state runs.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitIdentifier of the current state.
 */
public class ElementIdentifier implements Element<State> {
    public ElementIdentifier(Identifier symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // The state returned by visitIdentifier is the next parser state, and an
        // UnexpectedInputException from it passes straight out of accept.
        return state.visitIdentifier(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Identifier symbol;
}
