/*
 * Wraps the Or symbol for the keyword "or", produced only when no group 'w' character follows it;
 * accept hands it to State.visitOr and returns the state the parser moves to.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementOr implements Element<State> {
    private final Or symbol;

    public ElementOr(Or symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitOr(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
