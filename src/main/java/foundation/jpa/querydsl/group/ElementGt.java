package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Gt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps the > operator so the current parser State can consume it as one element.
 */
public class ElementGt implements Element<State> {
    private final Gt symbol;

    public ElementGt(Gt symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // The current State decides whether a Gt is legal here and returns the resulting state.
        return state.visitGt(symbol);
    }

    /**
     * Delegates to the wrapped symbol, so a list of elements prints as the symbols themselves
     * rather than as wrapper objects.
     */
    @Override
    public String toString() {
        return symbol.toString();
    }
}
