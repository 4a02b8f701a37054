package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.False;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitFalse of the current state.
 */
public class ElementFalse implements Element<State> {
    public ElementFalse(False symbol) {
        this.symbol = symbol;
    }

    /**
     * The current state turns False into its next state; if the literal is not allowed here,
     * UnexpectedInputException follows.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitFalse(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final False symbol;
}
