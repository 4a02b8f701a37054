/*
 * One Token sits in this parser state. When an LPar arrives, the parser advances to StateLPar115
 * with this state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$26 extends StackState<Token, State> {
    public StateToken$26(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar115(getFactory(), symbol, this);
    }

    /**
     * Yields just the stored token as a fixed-size single-item list.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
