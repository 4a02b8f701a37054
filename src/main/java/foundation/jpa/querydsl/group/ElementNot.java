/*
 * Wraps the Not symbol for the keyword "not", produced only when no group 'w' character follows;
 * accept hands it to State.visitNot and returns the state the parser continues from.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Not;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementNot implements Element<State> {
    private final Not symbol;

    public ElementNot(Not symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitNot(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
