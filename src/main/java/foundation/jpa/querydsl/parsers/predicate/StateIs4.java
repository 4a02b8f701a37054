/*
 * Parser state for an expression followed by Is. A Null symbol moves the parse to StateNull7,
 * which keeps this state as its prev. The generic prev type guarantees that the node below is an
 * Expression.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs4
        extends StackState<Is,StackState<Expression<?>,? extends State>> {

    public StateIs4(QueryRules factory, Is node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol)  {
        return new StateNull7(getFactory(), symbol, this);
    }

    /**
     * Returns expression then Is, oldest first, matching stack order.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> first = getPrev();
        return Arrays.asList(first.getNode(), getNode());
    }
}
