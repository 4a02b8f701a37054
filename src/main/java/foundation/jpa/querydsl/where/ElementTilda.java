/*
 * Input element for a Tilda symbol; accepting it routes to the state's visitTilda.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementTilda implements Element<State> {
    private final Tilda symbol;
    public ElementTilda(Tilda symbol) {
        this.symbol = symbol;
    }
    /**
     * The returned State replaces the current one, and an exception means Tilda is unexpected
     * here.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitTilda(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
