/*
 * Parser state for an expression followed by Not. It shifts a Null into StateNull6 or an In into
 * StateIn6, each keeping this state as prev, and its stack view lists the expression and the Not.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;

import java.util.Arrays;
import java.util.List;

/**
 * The prev type requires the state below to hold an Expression, which stack relies on.
 */
public class StateNot11 extends StackState<Not, StackState<Expression<?>, ? extends State>> {
    public StateNot11(final QueryRules _factory, final Not _node, final StackState<Expression<?>, ? extends State> _prev) {
        super(_factory, _node, _prev);
    }

    @Override
    public State visitNull(final Null _symbol) {
        // Null after Not moves to StateNull6, with the expression and Not still below it.
        return new StateNull6(getFactory(), _symbol, this);
    }

    @Override
    public State visitIn(final In _symbol) {
        // In after Not moves to StateIn6, keeping the same two items below.
        return new StateIn6(getFactory(), _symbol, this);
    }

    public List<Object> stack() {
        // The cast restates the declared prev type; at runtime only the raw StackState class can
        // be checked, not its type arguments.
        final StackState<Expression<?>, ? extends State> prev_p = (StackState<Expression<?>, ? extends State>) getPrev();
        // The items are listed bottom-up: the expression, then the Not.
        return Arrays.asList(prev_p.getNode(), getNode());
    }
}
