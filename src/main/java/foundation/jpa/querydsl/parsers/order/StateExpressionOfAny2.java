/*
 * Parser stack frame for an expression directly after a Case node. This class handles two symbols
 * that lead on from here: a When, or a unary operator on expressions.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny2 extends StackState<Expression<?>, StackState<Case, ? extends State>> {
    public StateExpressionOfAny2(
            OrderRules factory,
            Expression<?> node,
            StackState<Case, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * Shifts the operator into a StateUnaryOperatorOfExpressionOfAny1 frame, which keeps this
     * frame as its previous one.
     */
    @Override
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) {
        return new StateUnaryOperatorOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * Shifts the When into StateWhen1, which leaves the Case and the expression beneath it.
     */
    @Override
    public State visitWhen(When symbol) {
        return new StateWhen1(getFactory(), symbol, this);
    }

    /**
     * Looks one frame down and lists the two nodes bottom first: the Case, then the expression.
     */
    public List<Object> stack() { 
        StackState<Case, ? extends State> stack1 = (StackState<Case, ? extends State>)getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }

}
