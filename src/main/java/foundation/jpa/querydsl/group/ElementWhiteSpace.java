package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.Element;

/**
 * Wraps a run of whitespace; every state accepts it and stays unchanged.
 */
public class ElementWhiteSpace implements Element<State> {
    private final WhiteSpace symbol;

    public ElementWhiteSpace(WhiteSpace symbol) {
        this.symbol = symbol;
    }

    /**
     * No throws clause, so visitWhiteSpace cannot reject whitespace with UnexpectedInputException.
     */
    @Override
    public State accept(State state) {
        return state.visitWhiteSpace(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
