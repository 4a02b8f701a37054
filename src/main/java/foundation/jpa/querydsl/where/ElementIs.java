/*
 * Wraps an Is symbol so the parser can feed it to a State.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Is;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementIs implements Element<State> {
    private final Is symbol;
    public ElementIs(Is symbol) {
        this.symbol = symbol;
    }
    /**
     * The state chooses the next state, or throws if an Is is not allowed at this point.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitIs(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
