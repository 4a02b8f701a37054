/*
 * Parser state wrapping one Token. When an LPar follows, the parser shifts to StateLPar335,
 * chained back to this state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$205 extends StackState<Token, State> {
    public StateToken$$205(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar335(getFactory(), symbol, this);
    }

    /**
     * Returns a one-element fixed-size list holding only the token node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
