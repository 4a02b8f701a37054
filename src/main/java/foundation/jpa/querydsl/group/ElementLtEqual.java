/*
 * Wraps the LtEqual symbol for the two characters "<=", which GroupLexer reads as one token;
 * accept forwards it to State.visitLtEqual and returns the state that results from it.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementLtEqual implements Element<State> {
    private final LtEqual symbol;

    public ElementLtEqual(LtEqual symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitLtEqual(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
