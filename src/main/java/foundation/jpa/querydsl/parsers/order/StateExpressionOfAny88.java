/*
 * Parser state for an Expression<?> pushed directly above a Case entry. It can shift a unary
 * operator into StateUnaryOperatorOfExpressionOfAny6 or a When into StateWhen1, and each new state
 * keeps this one as its predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny88 extends StackState<Expression<?>, StackState<Case, ? extends State>> {
    public StateExpressionOfAny88(OrderRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
        return new StateUnaryOperatorOfExpressionOfAny6(getFactory(), symbol, this);
    }

    @Override
    public State visitWhen(When symbol) {
        return new StateWhen1(getFactory(), symbol, this);
    }

    /**
     * Returns the Case node and then this expression, oldest first, as a fixed-size list.
     */
    public List<Object> stack() {
        var case$ = getPrev();
        return Arrays.asList(case$.getNode(), getNode());
    }
}
