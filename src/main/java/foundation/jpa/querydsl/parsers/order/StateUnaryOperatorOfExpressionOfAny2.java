/*
 * Parser state holding a Case, an expression and a unary operator on expressions, from the bottom
 * up. It only shifts: Else goes to StateElse2 and When to StateWhen2, with this state kept beneath
 * as prev. It differs from its siblings only in the Else target.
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

public class StateUnaryOperatorOfExpressionOfAny2 extends StackState<UnaryOperator<Expression<?>>,StackState<Expression<?>,StackState<Case,? extends State>>>
{
    public StateUnaryOperatorOfExpressionOfAny2(OrderRules factory, UnaryOperator<Expression<?>> node,StackState<Expression<?>,StackState<Case,? extends State>> prev)
    {
        super(factory,node,prev);
    }

    /**
     * Keeps this state below StateElse2, so its three frames stay available to a later reduction.
     */
    @Override
    public State visitElse(Else symbol)
    {
        return new StateElse2(getFactory(),symbol,this);
    }

    @Override
    public State visitWhen(When symbol)
    {
        return new StateWhen2(getFactory(),symbol,this);
    }

    /**
     * Exposes the three covered nodes, Case first and operator last.
     */
    public List<Object> stack()
    {
        StackState<Expression<?>,StackState<Case,? extends State>> middle = getPrev();
        StackState<Case,? extends State> older = middle.getPrev();
        return Arrays.asList(older.getNode(),middle.getNode(),getNode());
    }
}
