/*
 * Parser state sitting above a Case and an expression, with a unary operator on expressions as its
 * own node. Else shifts to StateElse6 and When shifts to StateWhen2, each keeping this state below
 * as prev; only the Else target differs from the sibling states.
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

public class StateUnaryOperatorOfExpressionOfAny6 extends StackState<UnaryOperator<Expression<?>>,StackState<Expression<?>,StackState<Case,? extends State>>>
{
    public StateUnaryOperatorOfExpressionOfAny6(OrderRules factory, UnaryOperator<Expression<?>> node,StackState<Expression<?>,StackState<Case,? extends State>> prev)
    {
        super(factory,node,prev);
    }

    /**
     * Links StateElse6 back to this state, so the Case, expression and operator remain on the
     * stack.
     */
    @Override
    public State visitElse(Else symbol)
    {
        return new StateElse6(getFactory(),symbol,this);
    }

    @Override
    public State visitWhen(When symbol)
    {
        return new StateWhen2(getFactory(),symbol,this);
    }

    /**
     * Returns Case, expression and operator, bottom of the stack first.
     */
    public List<Object> stack()
    {
        StackState<Expression<?>,StackState<Case,? extends State>> middle = getPrev();
        StackState<Case,? extends State> older = middle.getPrev();
        return Arrays.asList(older.getNode(),middle.getNode(),getNode());
    }
}
