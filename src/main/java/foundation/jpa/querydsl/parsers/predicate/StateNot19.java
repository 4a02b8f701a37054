/*
 * Parser state holding a Not whose only overridden transition shifts an LPar into StateLPar123.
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
public class StateNot19 extends StackState<Not, State> {
    public StateNot19(final QueryRules _factory, final Not _node, final State _prev) {
        super(_factory, _node, _prev);
    }

    @Override
    public State visitLPar(final LPar _symbol) {
        // This state becomes the prev of the new one, so the Not stays on the stack under the
        // parenthesis.
        return new StateLPar123(getFactory(), _symbol, this);
    }

    /**
     * Only this state's own Not appears in the list.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
