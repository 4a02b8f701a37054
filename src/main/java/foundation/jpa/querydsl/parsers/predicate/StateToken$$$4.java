/*
 * Holds one Token on the parser stack. Only LPar is overridden here; it creates StateLPar45,
 * chaining this state beneath the new one.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$$$4 extends StackState<Token, State> {
    public StateToken$$$4(QueryRules factory, Token node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar45(getFactory(), symbol, this);
    }

    /**
     * Returns a one-element fixed-size list containing the stored token node.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
