package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.And;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitAnd of the current state.
 */
public class ElementAnd implements Element<State> {
    public ElementAnd(And symbol) {
        this.symbol = symbol;
    }

    /**
     * Double dispatch: the current state picks the next state for an And, or throws
     * UnexpectedInputException.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitAnd(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final And symbol;
}
