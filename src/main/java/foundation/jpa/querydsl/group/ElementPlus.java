package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps the + operator so the current State can consume it as one element.
 */
public class ElementPlus implements Element<State> {
    private final Plus symbol;

    public ElementPlus(Plus symbol) {
        this.symbol = symbol;
    }

    /**
     * After a member access, a plus first causes the object.dot.identifier reduction and then
     * reaches the state below it.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitPlus(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
