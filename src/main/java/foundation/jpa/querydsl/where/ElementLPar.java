package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps a LPar symbol so that the parser can feed it to a state through double dispatch.
 */
public class ElementLPar implements Element<State> {
    private final LPar symbol;
    public ElementLPar(LPar symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        // Routing the parenthesis through visitLPar lets each state define its own transition on
        // it without instanceof tests.
        return state.visitLPar(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
