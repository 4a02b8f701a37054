package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitLPar of the current state.
 */
public class ElementLPar implements Element<State> {
    public ElementLPar(LPar symbol) {
        this.symbol = symbol;
    }

    /**
     * LPar goes to the current state, which returns the next state or throws where no group may
     * start.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitLPar(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final LPar symbol;
}
