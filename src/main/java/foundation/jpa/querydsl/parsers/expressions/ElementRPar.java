package foundation.jpa.querydsl.parsers.expressions;

import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Lexer element that hands its symbol to visitRPar of the current state.
 */
public class ElementRPar implements Element<State> {
    public ElementRPar(RPar symbol) {
        this.symbol = symbol;
    }

    /**
     * RPar goes to the current state, which returns the next state or throws when no group is
     * open.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitRPar(symbol);
    }

    @Override
    public String toString() {
        return String.valueOf(symbol);
    }

    private final RPar symbol;
}
