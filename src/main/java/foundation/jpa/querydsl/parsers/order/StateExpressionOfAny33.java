/*
 * Parser state for an expression that follows a Case entry on the stack, with two overridden shift
 * transitions. A unary operator is pushed as StateUnaryOperatorOfExpressionOfAny4 and a When as
 * StateWhen1. Each new state keeps this state as its predecessor, so the Case and expression stay
 * below for a later reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny33 extends StackState<Expression<?>, StackState<Case, ? extends State>> {
    public StateExpressionOfAny33(OrderRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
        return new StateUnaryOperatorOfExpressionOfAny4(
                getFactory(),
                symbol,
                this
        );
    }

    @Override
    public State visitWhen(When symbol) {
        return new StateWhen1(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Returns the Case node and then this expression, read through a single getPrev step.
     */
    public List<Object> stack() {
        StackState<Case, ? extends State> prev = getPrev();
        return Arrays.asList(
                prev.getNode(), getNode()
        );
    }
}
