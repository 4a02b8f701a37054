package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Plus symbol so that the parser can feed it to a state through double dispatch.
 */
public class ElementPlus implements Element<State> {
    private final Plus symbol;
    public ElementPlus(Plus symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        // Calling visitPlus lets the current state pick its transition for a plus sign; the
        // wrapper holds no grammar itself.
        return state.visitPlus(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
