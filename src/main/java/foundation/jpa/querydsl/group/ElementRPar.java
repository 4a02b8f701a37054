/*
 * Lets a closing parenthesis take part in double dispatch: the parser hands this element the
 * current State, and the element calls that state's RPar handler.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a closing parenthesis for the current State.
 */
public class ElementRPar implements Element<State> {
    private final RPar symbol;

    public ElementRPar(RPar symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // The state picks the next state, possibly throwing UnexpectedInputException.
        return state.visitRPar(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
