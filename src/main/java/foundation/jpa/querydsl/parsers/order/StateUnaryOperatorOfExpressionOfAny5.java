/*
 * Parser state whose stack reads Case, expression, unary operator on expressions, bottom to top.
 * It shifts Else into StateElse5 and When into StateWhen2, passing itself as prev so the three
 * frames stay reachable for a later reduction.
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

public class StateUnaryOperatorOfExpressionOfAny5 extends StackState<UnaryOperator<Expression<?>>,StackState<Expression<?>,StackState<Case,? extends State>>>
{
    public StateUnaryOperatorOfExpressionOfAny5(OrderRules factory, UnaryOperator<Expression<?>> node,StackState<Expression<?>,StackState<Case,? extends State>> prev)
    {
        super(factory,node,prev);
    }

    /**
     * StateElse5 is the only target not shared with the sibling states.
     */
    @Override
    public State visitElse(Else symbol)
    {
        return new StateElse5(getFactory(),symbol,this);
    }

    @Override
    public State visitWhen(When symbol)
    {
        return new StateWhen2(getFactory(),symbol,this);
    }

    /**
     * Returns the three nodes oldest first: Case, expression, operator.
     */
    public List<Object> stack()
    {
        StackState<Expression<?>,StackState<Case,? extends State>> middle = getPrev();
        StackState<Case,? extends State> older = middle.getPrev();
        return Arrays.asList(older.getNode(),middle.getNode(),getNode());
    }
}
