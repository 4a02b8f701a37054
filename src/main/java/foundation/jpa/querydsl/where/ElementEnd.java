package foundation.jpa.querydsl.where;

import foundation.rpg.parser.Element;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps the End symbol so that the parser can feed it to a state through double dispatch.
 */
public class ElementEnd implements Element<State> {
    private final End symbol;
    public ElementEnd(End symbol) {
        this.symbol = symbol;
    }
    public State accept(State state) throws UnexpectedInputException {
        // Passing End through visitEnd lets the current state choose its move once the input has
        // run out.
        return state.visitEnd(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
