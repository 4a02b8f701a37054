/*
 * Wraps the ExclEqual symbol for "!=", which GroupLexer builds only when '!' is directly followed
 * by '='; accept forwards it to State.visitExclEqual, whose result becomes the parser's current
 * state.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementExclEqual implements Element<State> {
    private final ExclEqual symbol;

    public ElementExclEqual(ExclEqual symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitExclEqual(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
