/*
 * Wraps one LtEqual symbol so that the symbol's type alone decides which visit method of the state
 * runs.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitLtEqual of the current state.
 */
public class ElementLtEqual implements Element<State> {
    public ElementLtEqual(LtEqual symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // The state that visitLtEqual returns becomes the parser's next state, and any exception
        // it throws passes through unchanged.
        return state.visitLtEqual(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final LtEqual symbol;
}
