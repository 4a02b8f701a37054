package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Gt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Gt symbol so that the parser can feed it to a state through double dispatch.
 */
public class ElementGt implements Element<State> {
    private final Gt symbol;
    public ElementGt(Gt symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        // Calling visitGt on the state lets that state pick the transition for a greater-than sign
        // without type checks.
        return state.visitGt(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
