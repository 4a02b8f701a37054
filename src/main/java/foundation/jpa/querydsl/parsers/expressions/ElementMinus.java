package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitMinus of the current state.
 */
public class ElementMinus implements Element<State> {
    public ElementMinus(Minus symbol) {
        this.symbol = symbol;
    }

    /**
     * The current state decides whether this Minus is unary or binary by which state it returns.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitMinus(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Minus symbol;
}
