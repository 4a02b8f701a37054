/*
 * Input element for a Minus symbol; accepting it calls the state's visitMinus.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementMinus implements Element<State> {
    private final Minus symbol;
    public ElementMinus(Minus symbol) {
        this.symbol = symbol;
    }
    /**
     * The returned State replaces the current one, and an exception means Minus is unexpected
     * here.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitMinus(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
