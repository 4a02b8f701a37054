/*
 * Parser state for an expression directly after a Case symbol. It can shift either a unary
 * operator on expressions or a When, and each becomes a new frame linked back to this one.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny2 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

    public StateExpressionOfAny2(
            QueryRules factory,
            Expression<?> node,
            StackState<Case, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> unaryOperator) {
        // The operator frame keeps this state as its predecessor, so the Case and the expression
        // remain reachable beneath it.
        return new StateUnaryOperatorOfExpressionOfAny1(this.getFactory(), unaryOperator, this);
    }

    @Override
    public State visitWhen(When when) {
        // StateWhen1 is also the target from the other Case-then-expression states, but this frame
        // is still recorded as its predecessor.
        return new StateWhen1(this.getFactory(), when, this);
    }

    public List<Object> stack() {
        StackState<Case, ? extends State> cs = this.getPrev();
        return Arrays.asList(cs.getNode(), this.getNode());
    }
}
