/*
 * Input element for an Lt symbol; accept forwards it to the current state's visitLt.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Lt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementLt implements Element<State> {
    private final Lt symbol;
    public ElementLt(Lt symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        return state.visitLt(symbol);
    }
    /**
     * Printed form is the wrapped symbol's own text, so a null symbol fails here.
     */
    public String toString() {
        return symbol.toString();
    }
}
