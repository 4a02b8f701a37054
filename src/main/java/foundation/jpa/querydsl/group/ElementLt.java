/*
 * Wraps the Lt symbol, produced for '<' when the next character is not '='; accept routes it to
 * State.visitLt and returns the resulting state, and toString shows the symbol.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Lt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementLt implements Element<State> {
    private final Lt symbol;

    public ElementLt(Lt symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitLt(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
