/*
 * Holds a Not token pushed over any state and accepts only a left parenthesis next.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateNot1 extends  StackState<Not, State> {
    public StateNot1(SelectRules factory, Not node, State prev) {
        super(factory, node, prev);
    }

    /**
     * The new StateLPar3 keeps this state as its prev, so the Not stays on the stack beneath the
     * group.
     */
    public State visitLPar(LPar symbol) {
        return new StateLPar3(getFactory(), symbol, this);
    }

    /**
     * Only the Not is listed, because the state below is typed as plain State.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
