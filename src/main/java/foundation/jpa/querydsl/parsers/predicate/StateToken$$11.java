/*
 * Keeps one Token on the parser stack. When an LPar arrives, the parser moves to StateLPar81 and
 * links this state as prev.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$11 extends StackState<Token, State> {
    public StateToken$$11(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar81(getFactory(), symbol, this);
    }

    /**
     * Returns a single-item list with the held token; Arrays.asList makes it fixed-size.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
