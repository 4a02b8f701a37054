/*
 * Parser state holding one Token. An LPar that follows advances to StateLPar245, built with this
 * state as predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$109 extends StackState<Token, State> {
    public StateToken$109(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar245(getFactory(), symbol, this);
    }

    /**
     * The stack view is just the stored token in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
