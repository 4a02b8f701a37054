/*
 * Carries the Dot symbol, which GroupLexer emits for a '.' that starts a token rather than one
 * inside a number; accept dispatches it to State.visitDot and returns the resulting state.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementDot implements Element<State> {
    private final Dot symbol;

    public ElementDot(Dot symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitDot(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
