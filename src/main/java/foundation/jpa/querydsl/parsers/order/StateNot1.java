/*
 * Parser state after a Not symbol, holding it as its only stack entry; an opening parenthesis is
 * the only lookahead overridden here, pushing a parenthesis state that keeps this one as
 * predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

/**
 * State after "not"; only an opening parenthesis may follow.
 */
public class StateNot1 extends StackState<Not, State>{

    public StateNot1(final OrderRules factory, final Not node, final State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar3(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
