/*
 * One Token sits in this parser state. An LPar that follows moves to StateLPar128, linked back to
 * this state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$32 extends StackState<Token, State> {
    public StateToken$$32(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar128(getFactory(), symbol, this);
    }

    /**
     * Returns a single-item fixed-size list containing the token node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
