/*
 * Wraps a plain Token as a parser input element for the where-clause State machine.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementToken implements Element<State> {
    private final Token symbol;
    public ElementToken(Token symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        return state.visitToken(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
