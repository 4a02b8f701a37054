/*
 * Wraps the Star symbol that GroupLexer emits for a single '*'; accept dispatches it to
 * State.visitStar and returns the resulting state, and toString shows the symbol.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementStar implements Element<State> {
    private final Star symbol;

    public ElementStar(Star symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitStar(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
