/*
 * Parser state for a Case symbol followed by one expression. From here the parser shifts either a
 * unary operator or a When into a new state, and stack() reports the two cells.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny8 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

    public StateExpressionOfAny8(SelectRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
        return new StateUnaryOperatorOfExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitWhen(When symbol) {
        return new StateWhen1(getFactory(), symbol, this);
    }

    /**
     * Returns two nodes, the Case node and then the expression.
     */
    public List<Object> stack() {
        final StackState<Case, ? extends State> caseStack = getPrev();
        return Arrays.asList(caseStack.getNode(), getNode());
    }

}
