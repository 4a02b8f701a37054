/*
 * Input element for an In symbol; accept forwards it to the current state's visitIn.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.In;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementIn implements Element<State> {
    private final In symbol;
    public ElementIn(In symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        return state.visitIn(symbol);
    }
    /**
     * Printed form is the wrapped symbol's own text, so a null symbol fails here.
     */
    public String toString() {
        return symbol.toString();
    }
}
