/*
 * Holds an Is token shifted on top of an Expression state. The single override shifts a Null
 * symbol into StateNull1, with this state as prev. stack() returns the expression and the Is,
 * bottom first.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs1 extends StackState<Is, StackState<Expression, ? extends State>> {
    public StateIs1(GroupFactory factory, Is node, StackState<Expression, ? extends State> prev) {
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
