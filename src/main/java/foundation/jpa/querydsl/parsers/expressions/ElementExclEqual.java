/*
 * Wraps one ExclEqual symbol so that the symbol's type alone decides which visit method of the
 * state runs.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitExclEqual of the current state.
 */
public class ElementExclEqual implements Element<State> {
    public ElementExclEqual(ExclEqual symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // The state that visitExclEqual returns becomes the parser's next state, and any exception
        // it throws passes through unchanged.
        return state.visitExclEqual(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final ExclEqual symbol;
}
