package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a Comma symbol so that the parser can feed it to a state through double dispatch.
 */
public class ElementComma implements Element<State> {
    private final Comma symbol;
    public ElementComma(Comma symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        // Calling visitComma on the given state lets that state pick its next state without
        // instanceof checks on the symbol.
        return state.visitComma(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
