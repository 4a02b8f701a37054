/*
 * Parser state after a Not symbol in which only a left parenthesis is handled; it is pushed as a
 * new state so a bracketed part can follow the Not.
 */
package foundation.jpa.querydsl.group;

import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateNot1 extends StackState<Not, State> {
    public StateNot1(GroupFactory factory, Not node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(final LPar symbol) {
        return new StateLPar11(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
