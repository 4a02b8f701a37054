/*
 * Wraps the Minus symbol for '-', which GroupLexer returns as its own token and never as part of a
 * number; accept dispatches it to State.visitMinus and returns the next state.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.Minus;
import foundation.rpg.parser.Element;
import foundation.rpg.parser.UnexpectedInputException;

public class ElementMinus implements Element<State> {
    private final Minus symbol;

    public ElementMinus(Minus symbol) {
        this.symbol = symbol;
    }

    @Override
    public State accept(State state) throws UnexpectedInputException {
        return state.visitMinus(symbol);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
