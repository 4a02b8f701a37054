/*
 * Shift-only parser state whose frames, from the bottom, are a Case, an expression and a unary
 * operator on expressions. Else moves to StateElse1 and When moves to StateWhen2, each with this
 * state as its prev, so those frames stay reachable beneath them.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateUnaryOperatorOfExpressionOfAny1 extends StackState<UnaryOperator<Expression<?>>,StackState<Expression<?>,StackState<Case,? extends State>>>
{
    public StateUnaryOperatorOfExpressionOfAny1(OrderRules factory, UnaryOperator<Expression<?>> node,StackState<Expression<?>,StackState<Case,? extends State>> prev)
    {
        super(factory,node,prev);
    }

    /**
     * Shifts Else; the Else target is the one class that differs among these sibling states.
     */
    @Override
    public State visitElse(Else symbol)
    {
        return new StateElse1(getFactory(),symbol,this);
    }

    @Override
    public State visitWhen(When symbol)
    {
        return new StateWhen2(getFactory(),symbol,this);
    }

    /**
     * Returns the Case, expression and operator nodes, oldest first.
     */
    public List<Object> stack()
    {
        StackState<Expression<?>,StackState<Case,? extends State>> middle = getPrev();
        StackState<Case,? extends State> older = middle.getPrev();
        return Arrays.asList(older.getNode(),middle.getNode(),getNode());
    }
}
