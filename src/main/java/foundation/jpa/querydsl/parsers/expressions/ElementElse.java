package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Else;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitElse of the current state.
 */
public class ElementElse implements Element<State> {
    public ElementElse(Else symbol) {
        this.symbol = symbol;
    }

    /**
     * The state picks the move for Else, which in this grammar follows the when branches of a case
     * expression.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitElse(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Else symbol;
}
