/*
 * Parser stack state holding a single Token. Its one transition: an LPar read next moves to
 * StateLPar129, which keeps this state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$$32 extends StackState<Token, State> {
    public StateToken$$$32(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar129(getFactory(), symbol, this);
    }

    /**
     * Yields just the held token, as a fixed-size one-element list built by Arrays.asList.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
