/*
 * Holds a Not token over any state and accepts only a left parenthesis next.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateNot4 extends  StackState<Not, State> {
    public StateNot4(SelectRules factory, Not node, State prev) {
        super(factory, node, prev);
    }

    /**
     * StateLPar40 is pushed with this state as its prev, so the Not stays below the opened group.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar40(getFactory(), symbol, this);
    }

    /**
     * Only the Not is listed, because the state below is typed as plain State.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
