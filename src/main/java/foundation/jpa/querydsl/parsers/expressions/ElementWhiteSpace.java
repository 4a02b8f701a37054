/*
 * Wraps one WhiteSpace symbol for the parser's double dispatch: accept passes it to
 * visitWhiteSpace on the current state and returns the resulting state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitWhiteSpace of the current state.
 */
public class ElementWhiteSpace implements Element<State> {
    public ElementWhiteSpace(WhiteSpace symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitWhiteSpace(symbol);
    }

    @Override
    public String toString() {
        // String.valueOf prints "null" for a null symbol instead of throwing.
        return String.valueOf(symbol);
    }

    private final WhiteSpace symbol;
}
