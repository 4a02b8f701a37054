package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.Sl;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitSl of the current state.
 */
public class ElementSl implements Element<State> {
    public ElementSl(Sl symbol) {
        this.symbol = symbol;
    }

    /**
     * Sl goes to its own visitSl; the current state decides which state follows.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitSl(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final Sl symbol;
}
