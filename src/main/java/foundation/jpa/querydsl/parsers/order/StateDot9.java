/*
 * Parser state for an expression followed by a dot. Its shown move shifts an identifier into a new
 * state chained back to this one, and the earlier expression stays reachable through the
 * predecessor for the reduction that follows.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot9 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

    public StateDot9(OrderRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    
    @Override
    public State visitIdentifier(Identifier symbol) {
        // Passing this as the predecessor lets the next state reach both the dot and the
        // expression beneath it.
        return new StateIdentifier203(getFactory(), symbol, this);
    }

    /**
     * Returns [expr, dot] in input order.
     */
    public List<Object> stack() {
        // The class signature fixes the predecessor's type, so its node is the expression.
        StackState<Expression<?>, ? extends State> prevState = getPrev();
        return Arrays.asList(prevState.getNode(), getNode());
    }
}
