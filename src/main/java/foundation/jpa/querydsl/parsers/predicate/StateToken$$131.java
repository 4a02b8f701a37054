/*
 * Parser state with a single Token. An LPar read next moves to StateLPar268, which retains this
 * state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$131 extends StackState<Token, State> {
    public StateToken$$131(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar268(getFactory(), symbol, this);
    }

    /**
     * Returns just the token node; the list is fixed-size, so callers cannot add to it.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
