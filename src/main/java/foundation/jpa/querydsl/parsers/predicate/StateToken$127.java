/*
 * Parser state with a single Token. When an LPar follows, it moves to StateLPar259, which keeps
 * this state as its prev link.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$127 extends StackState<Token, State> {
    public StateToken$127(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar259(getFactory(), symbol, this);
    }

    /**
     * Yields only the token node, in a one-element fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
