/*
 * Parser state for an expression directly after a Case symbol. It can shift either a unary
 * operator over expressions or a When symbol, and each goes into a new state that keeps this one
 * beneath it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny5 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

    public StateExpressionOfAny5(SelectRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
        return new StateUnaryOperatorOfExpressionOfAny2(getFactory(), symbol, this);
    }

    /**
     * A When symbol starts a branch, and this state with the Case and its expression remains
     * underneath it.
     */
    @Override
    public State visitWhen(When symbol) {
        return new StateWhen1(getFactory(), symbol, this);
    }

    /**
     * Returns [Case node, expression], deepest first.
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked") StackState<Case, ? extends State> caseState = (StackState<Case, ? extends State>) getPrev();
        return Arrays.asList(caseState.getNode(), getNode());
    }

}
