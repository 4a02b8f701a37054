package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Null;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitNull of the current state.
 */
public class ElementNull implements Element<State> {
    public ElementNull(Null symbol) {
        this.symbol = symbol;
    }

    /**
     * Null goes to its own visitNull, so the state can tell the literal apart from other symbols.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitNull(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Null symbol;
}
