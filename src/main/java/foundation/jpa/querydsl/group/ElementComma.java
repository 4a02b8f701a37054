package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Comma symbol, which separates the expressions of the list, for the current State.
 */
public class ElementComma implements Element<State> {
    private final Comma symbol;

    public ElementComma(Comma symbol) {
        this.symbol = symbol;
    }

    /**
     * The current State decides whether a comma is legal here; the state it returns replaces the
     * caller's current state.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitComma(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
