/*
 * Parser state for an Expression pushed directly above a Case entry; it shifts either a unary
 * expression operator, to StateUnaryOperatorOfExpressionOfAny4, or a When, to StateWhen1.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny33 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

    public StateExpressionOfAny33(SelectRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
        // The operator state keeps this one as prev, leaving Case and Expression beneath it.
        return new StateUnaryOperatorOfExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitWhen(When symbol) {
        return new StateWhen1(getFactory(), symbol, this);
    }

    /**
     * Lists the Case node, then the Expression.
     */
    public List<Object> stack() {
        var aCase = getPrev();
        return Arrays.asList(aCase.getNode(), getNode());
    }
}
