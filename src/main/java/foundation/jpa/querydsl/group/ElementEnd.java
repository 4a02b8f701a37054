package foundation.jpa.querydsl.group;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Marks the end of input; only a state where the input may be complete accepts it.
 */
public class ElementEnd implements Element<State> {
    private final End symbol;

    public ElementEnd(End symbol) {
        this.symbol = symbol;
    }

    /**
     * Whether input may end here is decided by the current state's visitEnd; this class only
     * forwards the symbol.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitEnd(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
