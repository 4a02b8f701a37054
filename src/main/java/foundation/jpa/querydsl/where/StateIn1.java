/*
 * State entered when 'in' follows an expression. It holds the In symbol above a state holding that
 * Expression, and its only transition shifts '(' onto StateLPar11. stack() reads both nodes,
 * giving [expression, In].
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;

import java.util.Arrays;
import java.util.List;

public class StateIn1 extends StackState<In, StackState<Expression, ? extends State>> {
    public StateIn1(QueryFactory factory, In node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar11(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), this.getNode());
    }
}
