package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Is;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitIs of the current state.
 */
public class ElementIs implements Element<State> {
    public ElementIs(Is symbol) {
        this.symbol = symbol;
    }

    /**
     * The state chooses the move for Is, such as before Null or Not, or it throws.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitIs(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Is symbol;
}
