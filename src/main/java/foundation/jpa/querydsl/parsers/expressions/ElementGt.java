package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Gt;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitGt of the current state.
 */
public class ElementGt implements Element<State> {
    public ElementGt(Gt symbol) {
        this.symbol = symbol;
    }

    /**
     * Gt has its own visit method, apart from GtEqual; the state decides what follows it.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitGt(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Gt symbol;
}
