/*
 * Wraps the Tilda symbol that GroupLexer emits for a single '~'; accept dispatches it to
 * State.visitTilda and returns the resulting state, and toString shows the symbol.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementTilda implements Element<State> {
    private final Tilda symbol;

    public ElementTilda(Tilda symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitTilda(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
