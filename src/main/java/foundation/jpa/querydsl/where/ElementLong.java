package foundation.jpa.querydsl.where;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Long literal so that the parser can feed it to a state through double dispatch.
 */
public class ElementLong implements Element<State> {
    private final Long symbol;
    public ElementLong(Long symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        return state.visitLong(symbol);
    }
    public String toString() {
        // The Long is unboxed by nothing here; a null value passed to the constructor makes
        // toString throw NullPointerException.
        return symbol.toString();
    }
}
