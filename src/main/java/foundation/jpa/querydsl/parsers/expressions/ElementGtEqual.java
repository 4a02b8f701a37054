/*
 * Wraps one GtEqual symbol so that the symbol's type alone decides which visit method of the state
 * runs.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitGtEqual of the current state.
 */
public class ElementGtEqual implements Element<State> {
    public ElementGtEqual(GtEqual symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // The state that visitGtEqual returns becomes the parser's next state, and any exception
        // it throws passes through unchanged.
        return state.visitGtEqual(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final GtEqual symbol;
}
