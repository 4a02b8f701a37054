/*
 * Parser state on top of a Case frame and an expression frame, holding a unary operator on
 * expressions. Two symbols are shifted: Else into StateElse4 and When into StateWhen2, each
 * linking back to this state as prev so the nodes below stay reachable.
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

public class StateUnaryOperatorOfExpressionOfAny4 extends StackState<UnaryOperator<Expression<?>>,StackState<Expression<?>,StackState<Case,? extends State>>>
{
    public StateUnaryOperatorOfExpressionOfAny4(OrderRules factory, UnaryOperator<Expression<?>> node,StackState<Expression<?>,StackState<Case,? extends State>> prev)
    {
        super(factory,node,prev);
    }

    /**
     * StateElse4 is what sets this state apart from the sibling states.
     */
    @Override
    public State visitElse(Else symbol)
    {
        return new StateElse4(getFactory(),symbol,this);
    }

    @Override
    public State visitWhen(When symbol)
    {
        return new StateWhen2(getFactory(),symbol,this);
    }

    /**
     * Collects the Case, expression and operator nodes in stack order, oldest first.
     */
    public List<Object> stack()
    {
        StackState<Expression<?>,StackState<Case,? extends State>> middle = getPrev();
        StackState<Case,? extends State> older = middle.getPrev();
        return Arrays.asList(older.getNode(),middle.getNode(),getNode());
    }
}
