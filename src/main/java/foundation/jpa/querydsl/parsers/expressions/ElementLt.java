package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Lt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitLt of the current state.
 */
public class ElementLt implements Element<State> {
    public ElementLt(Lt symbol) {
        this.symbol = symbol;
    }

    /**
     * Lt has its own visit method, apart from LtEqual, and the state returns the next state.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitLt(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Lt symbol;
}
