/*
 * Parser state for a Not that follows an expression on the stack. It shifts Null into StateNull2
 * and In into StateIn3, each created on top of this state. Other symbols fall back to StackState.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateNot3 extends StackState<Not, StackState<Expression<?>, ? extends State>> {

    public StateNot3(OrderRules factory, Not node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol) {
        return new StateNull2(getFactory(), symbol, this);
    }

    @Override
    public State visitIn(In symbol) {
        return new StateIn3(getFactory(), symbol, this);
    }

    /**
     * Walks one link back to pick up the expression, giving the list expression then Not, in stack
     * order.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> previous = getPrev();
        return Arrays.asList(previous.getNode(), getNode());
    }
}
