/*
 * Parser state wrapping one Token. Reading an LPar next shifts to StateLPar43, which retains this
 * state as its prev link.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$4 extends StackState<Token, State> {
    public StateToken$4(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar43(getFactory(), symbol, this);
    }

    /**
     * Returns a fixed-size one-element list with the token node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
