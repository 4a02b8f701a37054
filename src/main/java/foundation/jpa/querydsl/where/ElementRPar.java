package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a RPar symbol so that the parser can feed it to a state through double dispatch.
 */
public class ElementRPar implements Element<State> {
    private final RPar symbol;
    public ElementRPar(RPar symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        // The state decides what a closing parenthesis ends; this wrapper only routes the symbol
        // to visitRPar.
        return state.visitRPar(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
