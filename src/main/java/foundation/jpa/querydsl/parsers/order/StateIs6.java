/*
 * Parser stack entry holding Is above an expression; accepting Null pushes StateNull11 linked back
 * to this entry, which completes expression, Is, Null.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs6
    extends StackState<Is, StackState<Expression<?>, ? extends State>> {

    public StateIs6(OrderRules factory, Is node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    public State visitNull(Null symbol) {
        return new StateNull11(getFactory(), symbol, this);
    }


    /**
     * Returns [expression, Is]; the expression comes from the predecessor entry.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> prev = getPrev();
        return Arrays.asList(prev.getNode(), getNode());
    }
}
