/*
 * Holds a single Token on the parser stack. An LPar that follows creates StateLPar135, chained to
 * this state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$36 extends StackState<Token, State> {
    public StateToken$36(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar135(getFactory(), symbol, this);
    }

    /**
     * The stack view lists the held token alone, in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
