/*
 * Wraps the In symbol for the keyword "in", which GroupLexer produces only when no group 'w'
 * character follows it; accept calls State.visitIn and returns the state that call yields.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.In;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementIn implements Element<State> {
    private final In symbol;

    public ElementIn(In symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitIn(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
