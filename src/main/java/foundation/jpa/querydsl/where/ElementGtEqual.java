/*
 * Input element for a GtEqual symbol in the where-clause grammar.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementGtEqual implements Element<State> {
    private final GtEqual symbol;
    public ElementGtEqual(GtEqual symbol) {
        this.symbol = symbol;
    }
    /**
     * Delegates the transition to the state's visitGtEqual, which may throw
     * UnexpectedInputException.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitGtEqual(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
