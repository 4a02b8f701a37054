/*
 * Parser state holding a Not whose only overridden transition shifts an LPar into StateLPar111.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

/**
 * Symbols other than LPar are left to the handling inherited from StackState.
 */
public class StateNot13 extends StackState<Not, State> {
    public StateNot13(final QueryRules _factory, final Not _node, final State _prev) {
        super(_factory, _node, _prev);
    }

    @Override
    public State visitLPar(final LPar _symbol) {
        // The new state links back to this one, so the Not remains available below the
        // parenthesis.
        return new StateLPar111(getFactory(), _symbol, this);
    }

    /**
     * The view reports just the Not, not the states beneath it.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
