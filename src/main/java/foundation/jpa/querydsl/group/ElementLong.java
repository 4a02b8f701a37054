package foundation.jpa.querydsl.group;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Carries an integer literal that the lexer parsed into a Long from its matched text.
 */
public class ElementLong implements Element<State> {
    /**
     * Boxed Long: the constructor accepts null, but toString then throws NullPointerException.
     */
    private final Long symbol;

    public ElementLong(Long symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitLong(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
