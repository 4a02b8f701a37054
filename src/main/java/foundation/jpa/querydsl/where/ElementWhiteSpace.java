package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.Element;

/**
 * Wraps a WhiteSpace symbol so that the parser can feed it to a state through double dispatch.
 */
public class ElementWhiteSpace implements Element<State> {
    private final WhiteSpace symbol;
    public ElementWhiteSpace(WhiteSpace symbol) {
        this.symbol = symbol;
    }
    /**
     * Unlike the other elements, accept declares no UnexpectedInputException, so callers holding
     * this type need not catch it.
     */
    public State accept(State state) {
        return state.visitWhiteSpace(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
