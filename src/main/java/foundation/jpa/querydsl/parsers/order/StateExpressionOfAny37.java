/*
 * Parser state for an expression that follows a Case, shaped like StateExpressionOfAny33. A unary
 * operator here leads to StateUnaryOperatorOfExpressionOfAny5 instead of the Any4 variant, while a
 * When is shifted into the same StateWhen1. Both shifts keep this state as predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny37 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

    public StateExpressionOfAny37(OrderRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
        return new StateUnaryOperatorOfExpressionOfAny5(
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
     * One getPrev step yields the Case node, listed before this expression.
     */
    public List<Object> stack() {
        StackState<Case, ? extends State> prev = getPrev();
        return Arrays.asList(
                prev.getNode(), getNode()
        );
    }
}
