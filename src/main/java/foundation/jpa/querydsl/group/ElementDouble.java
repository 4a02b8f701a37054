/*
 * Holds a Double that GroupLexer parsed from number text with a fraction or exponent part; accept
 * passes the boxed value to State.visitDouble, and toString prints it in Java's Double format.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementDouble implements Element<State> {
    private final Double symbol;

    public ElementDouble(Double symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitDouble(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
