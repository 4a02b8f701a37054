/*
 * Parser state holding one Token; an LPar that follows shifts to StateLPar246, which is given this
 * state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$109 extends StackState<Token, State> {
    public StateToken$$109(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar246(getFactory(), symbol, this);
    }

    /**
     * The stack view holds only this state's token, in a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
