/*
 * Wraps a raw Token that has no dedicated symbol class, which GroupLexer uses for '%'; accept
 * passes it to State.visitToken and returns the next state, and toString prints the token.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementToken implements Element<State> {
    private final Token symbol;

    public ElementToken(Token symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitToken(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
