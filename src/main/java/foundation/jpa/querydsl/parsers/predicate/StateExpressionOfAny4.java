/*
 * Parser state for an expression lying directly on top of `case` in the linked parse stack. A
 * `when` symbol is shifted into a new state chained back to this one. A unary operator over
 * expressions that is delivered here moves to another state chained the same way.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * State with an expression on top of the stack following `case`. Accepts `when` clauses.
 */
public class StateExpressionOfAny4 extends StackState<Expression<?>, StackState<Case, ? extends State>> {
    public StateExpressionOfAny4(QueryRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
        return new StateUnaryOperatorOfExpressionOfAny2(getFactory(), symbol, this);
    }

    @Override
    public State visitWhen(When symbol) {
        return new StateWhen1(getFactory(), symbol, this);
    }

    /**
     * Bottom-first node values: the `case` symbol, then the expression.
     */
    public List<Object> stack() {
        final StackState<Case, ? extends State> left = getPrev();
        return Arrays.asList(left.getNode(), getNode());
    }
}
