/*
 * Input element carrying a Dot symbol; feeding it to a State calls that state's visitDot.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementDot implements Element<State> {
    private final Dot symbol;
    public ElementDot(Dot symbol) {
        this.symbol = symbol;
    }
    /**
     * Returns whatever state visitDot produces, which becomes the parser's current state.
     */
    public State accept(State state) throws UnexpectedInputException {
        return state.visitDot(symbol);
    }
    public String toString() {
        return symbol.toString();
    }
}
