/*
 * Input element carrying a Null symbol; feeding it to a State calls that state's visitNull.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Null;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementNull implements Element<State> {
    private final Null symbol;
    public ElementNull(Null symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        return state.visitNull(symbol);
    }
    /**
     * Prints the wrapped symbol itself and throws NullPointerException if none was given.
     */
    public String toString() {
        return symbol.toString();
    }
}
