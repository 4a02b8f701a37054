/*
 * Input element for an ExclEqual symbol; accepting it routes to the state's visitExclEqual.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementExclEqual implements Element<State> {
    private final ExclEqual symbol;
    public ElementExclEqual(ExclEqual symbol) {
        this.symbol = symbol;
    }
    /**
     * The returned State replaces the current one, and UnexpectedInputException signals that the
     * state rejects this symbol.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitExclEqual(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
