/*
 * Wraps the Sl symbol that GroupLexer emits for a single '/'; accept hands it to State.visitSl,
 * which returns the state the parser continues from, and toString shows the symbol.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Sl;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementSl implements Element<State> {
    private final Sl symbol;

    public ElementSl(Sl symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitSl(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
