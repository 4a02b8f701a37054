/*
 * Parser state for a Not over an untyped State. It reacts only to LPar, shifting it into
 * StateLPar40 with this state underneath.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateNot4 extends StackState<Not, State> {

    public StateNot4(OrderRules factory, Not node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar40(getFactory(), symbol, this);
    }

    /**
     * The list has one entry, the Not; the predecessor is not read.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
