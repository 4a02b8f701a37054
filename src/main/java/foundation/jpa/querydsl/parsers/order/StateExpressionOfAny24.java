/*
 * Parser stack frame for an expression that directly follows a left parenthesis, with no fixed
 * symbol below that. A closing parenthesis moves the parse into the next state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny24 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {
    public StateExpressionOfAny24(
            OrderRules factory,
            Expression<?> node,
            StackState<LPar, ? extends State> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * StateRPar18 keeps this frame as its previous one, which leaves the parenthesis and the
     * expression beneath it.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar18(getFactory(), symbol, this);
    }

    /**
     * Looks one frame down and lists the two nodes bottom first: LPar, then the expression.
     */
    public List<Object> stack() { 
        StackState<LPar, ? extends State> stack1 = (StackState<LPar, ? extends State>)getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }

}
