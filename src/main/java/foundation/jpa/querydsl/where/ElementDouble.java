/*
 * Input element carrying a boxed Double value for the where-clause parser.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementDouble implements Element<State> {
    private final Double symbol;
    public ElementDouble(Double symbol) {
        this.symbol = symbol;
    }
    /**
     * The value reaches the state unchanged; toString throws NullPointerException if it is null.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitDouble(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
