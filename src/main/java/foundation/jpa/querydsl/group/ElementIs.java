/*
 * Wraps the Is symbol for the keyword "is", which GroupLexer produces only when no group 'w'
 * character follows it; accept calls State.visitIs and returns the state that call yields.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Is;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementIs implements Element<State> {
    private final Is symbol;

    public ElementIs(Is symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitIs(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
