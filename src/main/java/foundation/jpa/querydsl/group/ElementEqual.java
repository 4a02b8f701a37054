package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Equal;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps the = operator so the current State can consume it as one element.
 */
public class ElementEqual implements Element<State> {
    private final Equal symbol;

    public ElementEqual(Equal symbol) {
        this.symbol = symbol;
    }

    /**
     * The symbol is forwarded unchanged; each State override of visitEqual decides what happens to
     * it.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitEqual(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
