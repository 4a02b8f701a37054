/*
 * Parser state holding a single Token. Reading an LPar next advances to StateLPar116, which keeps
 * this state as prev.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$26 extends StackState<Token, State> {
    public StateToken$$26(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar116(getFactory(), symbol, this);
    }

    /**
     * Yields only the token this state holds, as a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
