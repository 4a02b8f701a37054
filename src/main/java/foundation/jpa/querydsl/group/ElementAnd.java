/*
 * Wraps the And symbol that GroupLexer returns for the keyword "and"; accept hands it to
 * State.visitAnd, the State it returns becomes the parser's next state, and toString shows the
 * symbol.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.And;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementAnd implements Element<State> {
    private final And symbol;

    public ElementAnd(And symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitAnd(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
