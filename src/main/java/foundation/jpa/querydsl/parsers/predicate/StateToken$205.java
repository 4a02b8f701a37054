/*
 * Parser state holding a single Token. Its LPar transition builds StateLPar334, linked back to
 * this state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$205 extends StackState<Token, State> {
    public StateToken$205(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar334(getFactory(), symbol, this);
    }

    /**
     * Returns a one-element fixed-size list containing only the token node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
