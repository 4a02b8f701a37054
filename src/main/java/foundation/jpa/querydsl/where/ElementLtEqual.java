/*
 * Input element for an LtEqual symbol in the where-clause grammar.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementLtEqual implements Element<State> {
    private final LtEqual symbol;
    public ElementLtEqual(LtEqual symbol) {
        this.symbol = symbol;
    }
    /**
     * Delegates the transition to the state's visitLtEqual, which may throw
     * UnexpectedInputException.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitLtEqual(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
