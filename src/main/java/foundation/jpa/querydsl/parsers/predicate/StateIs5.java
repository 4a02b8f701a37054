/*
 * Parser state for an expression followed by Is, reached with an Expression link directly below.
 * Receiving Null pushes StateNull9 with this state as prev, so the expression and Is stay
 * reachable from there.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

public class StateIs5
        extends StackState<Is,StackState<Expression<?>,? extends State>> {

    public StateIs5(QueryRules factory, Is node, StackState<Expression<?>,? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitNull(Null symbol)  {
        return new StateNull9(getFactory(), symbol, this);
    }

    /**
     * Returns nodes in push order, expression then Is.
     */
    public List<Object> stack() {
        StackState<Expression<?>, ? extends State> first = getPrev();
        return Arrays.asList(first.getNode(), getNode());
    }
}
