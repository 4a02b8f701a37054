/*
 * Parser state wrapping one Token. An LPar that follows shifts to StateLPar17 and passes this
 * state along as prev.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$2 extends StackState<Token, State> {
    public StateToken$2(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar17(getFactory(), symbol, this);
    }

    /**
     * The stack view has exactly one entry, the token, in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
