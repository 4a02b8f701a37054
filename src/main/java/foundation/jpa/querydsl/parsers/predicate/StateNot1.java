/*
 * Parser state holding a Not whose only overridden transition shifts an LPar into StateLPar3.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

/**
 * Any symbol other than LPar is left to the handling inherited from StackState.
 */
public class StateNot1 extends StackState<Not, State> {
    public StateNot1(final QueryRules _factory, final Not _node, final State _prev) {
        super(_factory, _node, _prev);
    }

    @Override
    public State visitLPar(final LPar _symbol) {
        // The new state keeps this one as prev, so the Not stays on the stack for a later
        // reduction.
        return new StateLPar3(getFactory(), _symbol, this);
    }

    /**
     * Only the Not itself is listed; lower states are not included.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
