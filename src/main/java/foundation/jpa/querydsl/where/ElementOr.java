/*
 * Wraps an Or symbol as a parser input element that drives the where-clause State machine.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementOr implements Element<State> {
    private final Or symbol;
    public ElementOr(Or symbol) {
        this.symbol = symbol;
    }
    /**
     * Double dispatch: the state decides the transition for Or.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitOr(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
