/*
 * Input element for an Sl symbol; accept forwards it to the current state's visitSl.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Sl;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementSl implements Element<State> {
    private final Sl symbol;
    public ElementSl(Sl symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        return state.visitSl(symbol);
    }
    /**
     * Printed form is the wrapped symbol's own text, so a null symbol fails here.
     */
    public String toString() {
        return symbol.toString();
    }
}
