/*
 * Wraps an And symbol as a parser input element that drives the where-clause State machine.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementAnd implements Element<State> {
    private final And symbol;
    public ElementAnd(And symbol) {
        this.symbol = symbol;
    }
    /**
     * Double dispatch: the state decides the transition for And.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitAnd(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
