package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps the two-character >= operator so the current parser State can consume it as one element.
 */
public class ElementGtEqual implements Element<State> {
    private final GtEqual symbol;

    public ElementGtEqual(GtEqual symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // The current State decides whether a GtEqual is legal here and returns the resulting
        // state.
        return state.visitGtEqual(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
