package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.When;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitWhen of the current state.
 */
public class ElementWhen implements Element<State> {
    public ElementWhen(When symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // visitWhen decides the next state; StateObject2, 128 and 206 reduce their held object
        // before replaying it.
        return state.visitWhen(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final When symbol;
}
