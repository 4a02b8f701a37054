/*
 * State for 'is' after an expression. The only symbol it takes is Null, which shifts to
 * StateNull1. stack() yields the expression below followed by the Is symbol.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs1 extends StackState<Is, StackState<Expression, ? extends State>> {
    public StateIs1(QueryFactory factory, Is node, StackState<Expression, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitNull(Null symbol) {
        return new StateNull1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<Expression, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), this.getNode());
    }
}
