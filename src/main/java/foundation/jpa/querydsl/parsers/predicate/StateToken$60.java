/*
 * Parser state with one Token on top. When an LPar follows, it advances to StateLPar159 and passes
 * this state as predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$60 extends StackState<Token, State> {
    public StateToken$60(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar159(getFactory(), symbol, this);
    }

    /**
     * Yields only the held token, in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
