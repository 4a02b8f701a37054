/*
 * Same stack shape as StateIn3, an In above Not above Expression, but its '(' shifts to
 * StateLPar21.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;

import java.util.Arrays;
import java.util.List;

public class StateIn4 extends StackState<In, StackState<Not, StackState<Expression, ? extends State>>> {
    public StateIn4(QueryFactory factory, In node, StackState<Not, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar21(getFactory(), symbol, this);
    }

    /**
     * prev is the Not state and prev2 the Expression state. The list is ordered Expression, Not,
     * In, which matches their depth on the stack.
     */
    public List<Object> stack() {
        StackState<Not, StackState<Expression, ? extends State>> prev = getPrev();
        StackState<Expression, ? extends State> prev2 = prev.getPrev();
        return Arrays.asList(prev2.getNode(), prev.getNode(), this.getNode());
    }
}
