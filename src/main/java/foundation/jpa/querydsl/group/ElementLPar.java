/*
 * Lets an opening parenthesis take part in double dispatch: the parser hands this element the
 * current State, and the element calls that state's LPar handler.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps an opening parenthesis for the current State.
 */
public class ElementLPar implements Element<State> {
    private final LPar symbol;

    public ElementLPar(LPar symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        // The state picks the next state, possibly throwing UnexpectedInputException.
        return state.visitLPar(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
