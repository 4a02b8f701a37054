/*
 * Parser state for one Token. Its only override handles LPar by building StateLPar260, with this
 * state as the link back.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$127 extends StackState<Token, State> {
    public StateToken$$127(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar260(getFactory(), symbol, this);
    }

    /**
     * Yields the stored token as the sole element of a fixed-size list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
