/*
 * Input element for a Star symbol in the where-clause grammar.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementStar implements Element<State> {
    private final Star symbol;
    public ElementStar(Star symbol) {
        this.symbol = symbol;
    }
    /**
     * Delegates the transition to the state's visitStar, which may throw UnexpectedInputException.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitStar(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
