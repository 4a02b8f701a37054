/*
 * Parser stack frame for an expression that directly follows a When node. A Then symbol moves the
 * parse on to the next state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Then;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny16 extends StackState<Expression<?>, StackState<When, ? extends State>> {
    public StateExpressionOfAny16(
            OrderRules factory,
            Expression<?> node,
            StackState<When, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * StateThen1 keeps this frame as its previous one, so the When and its expression stay
     * reachable beneath it.
     */
    @Override
    public State visitThen(Then symbol) {
        return new StateThen1(getFactory(), symbol, this);
    }

    /**
     * Looks one frame down and lists the two nodes bottom first: the When, then the expression.
     */
    public List<Object> stack() { 
        StackState<When, ? extends State> stack1 = (StackState<When, ? extends State>)getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }

}
