/*
 * Holds an In token shifted directly on top of an Expression state, as the prev type requires. The
 * one symbol it overrides is LPar, which is shifted into StateLPar22. stack() reports the
 * expression and the In in push order.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn1 extends StackState<In, StackState<Expression, ? extends State>> {
    public StateIn1(GroupFactory factory, In node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar22(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), this.getNode());
    }
}
