/*
 * Holds one Token on the parser stack. An LPar that follows creates StateLPar18, passing this
 * state in as prev.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$2 extends StackState<Token, State> {
    public StateToken$$2(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar18(getFactory(), symbol, this);
    }

    /**
     * The stack view is the single held token in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
