/*
 * Wraps the Null symbol for the keyword "null", reached through the letters n, u, l, l with no
 * group 'w' character after them; accept forwards it to State.visitNull.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Null;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementNull implements Element<State> {
    private final Null symbol;

    public ElementNull(Null symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitNull(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
