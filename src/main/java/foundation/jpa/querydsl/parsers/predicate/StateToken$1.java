/*
 * Parser state that StateToken1 creates for its token parameter named "count". An LPar after it
 * leads to StateLPar7, chained back here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$1 extends StackState<Token, State> {
    public StateToken$1(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar7(getFactory(), symbol, this);
    }

    /**
     * Returns the token as the only entry of a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
