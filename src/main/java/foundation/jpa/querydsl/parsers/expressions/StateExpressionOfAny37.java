/*
 * Parser state for an Expression on a Case entry; a unary expression operator shifts to
 * StateUnaryOperatorOfExpressionOfAny5 and a When shifts to StateWhen1.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny37 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

    public StateExpressionOfAny37(SelectRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
        return new StateUnaryOperatorOfExpressionOfAny5(getFactory(), symbol, this);
    }

    @Override
    public State visitWhen(When symbol) {
        // This state is kept as the When state's prev, so Case and Expression stay beneath it.
        return new StateWhen1(getFactory(), symbol, this);
    }

    /**
     * Returns the Case node followed by the Expression.
     */
    public List<Object> stack() {
        var aCase = getPrev();
        return Arrays.asList(aCase.getNode(), getNode());
    }
}
