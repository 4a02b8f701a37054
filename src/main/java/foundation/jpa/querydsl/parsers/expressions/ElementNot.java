package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Not;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitNot of the current state.
 */
public class ElementNot implements Element<State> {
    public ElementNot(Not symbol) {
        this.symbol = symbol;
    }

    /**
     * The state chooses the next step for Not, or throws UnexpectedInputException when Not is not
     * allowed here.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitNot(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Not symbol;
}
