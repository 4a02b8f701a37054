/*
 * Parser state for an expression directly after a Case symbol. A unary operator on expressions
 * moves it to StateUnaryOperatorOfExpressionOfAny5, and a When moves it to StateWhen1.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny36 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

    public StateExpressionOfAny36(
            QueryRules factory,
            Expression<?> node,
            StackState<Case, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> unaryOperator) {
        // The operator frame points back here, so the Case and the expression remain beneath it.
        return new StateUnaryOperatorOfExpressionOfAny5(this.getFactory(), unaryOperator, this);
    }

    @Override
    public State visitWhen(When when) {
        // The When target is shared with the other Case-then-expression states, but this frame is
        // still recorded as its predecessor.
        return new StateWhen1(this.getFactory(), when, this);
    }

    public List<Object> stack() {
        StackState<Case, ? extends State> cs = this.getPrev();
        return Arrays.asList(cs.getNode(), this.getNode());
    }
}
