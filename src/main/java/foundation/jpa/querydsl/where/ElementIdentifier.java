package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Identifier symbol so that the parser can feed it to a state through double dispatch.
 */
public class ElementIdentifier implements Element<State> {
    private final Identifier symbol;
    public ElementIdentifier(Identifier symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        // The state decides how an identifier continues the parse; this wrapper only routes the
        // symbol to visitIdentifier.
        return state.visitIdentifier(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
