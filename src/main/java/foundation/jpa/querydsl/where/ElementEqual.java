package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Equal;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Equal symbol so that the parser can feed it to a state through double dispatch.
 */
public class ElementEqual implements Element<State> {
    private final Equal symbol;
    public ElementEqual(Equal symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        // The state chooses what an equal sign means at its position; this wrapper only selects
        // visitEqual for it.
        return state.visitEqual(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
