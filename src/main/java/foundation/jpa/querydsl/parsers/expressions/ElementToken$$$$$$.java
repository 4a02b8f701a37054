/*
 * Wraps a Token so that this class, not the token itself, decides that visitToken$$$$$$ handles
 * it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitToken$$$$$$ of the current state.
 */
public class ElementToken$$$$$$ implements Element<State> {
    public ElementToken$$$$$$(Token symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitToken$$$$$$(symbol);
    }

    @Override
    public String toString() {
        // String.valueOf gives the text null instead of throwing when the token is null.
        return String.valueOf(symbol);
    }

    private final Token symbol;
}
