package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

/**
 * Wraps an identifier, a word that is not one of the keywords, for the current State.
 */
public class ElementIdentifier implements Element<State> {
    private final Identifier symbol;

    public ElementIdentifier(Identifier symbol) {
        this.symbol = symbol;
    }

    /**
     * Every Identifier is forwarded the same way; the current state decides whether it starts an
     * expression or names a member after a dot.
     */
    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitIdentifier(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
