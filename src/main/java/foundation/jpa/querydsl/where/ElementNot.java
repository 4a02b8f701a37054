/*
 * Wraps a Not symbol as an element the where-clause parser can feed to a State.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Not;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementNot implements Element<State> {
    private final Not symbol;
    public ElementNot(Not symbol) {
        this.symbol = symbol;
    }
    /**
     * Double dispatch: the state decides the transition for Not.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitNot(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
