/*
 * Parser state with a single Token on top. Reading an LPar advances to StateLPar161, which is
 * built with this state as prev.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$$60 extends StackState<Token, State> {
    public StateToken$$$60(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar161(getFactory(), symbol, this);
    }

    /**
     * Returns only the held token, so this state contributes exactly one stack item.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
