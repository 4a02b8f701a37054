/*
 * Parser state for an expression sitting directly on a left parenthesis. The one transition it
 * overrides shifts a closing parenthesis: the RPar is wrapped in a StateRPar1 that keeps this
 * state as its predecessor, so the stack grows by one entry and nothing is reduced here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny3 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {
    public StateExpressionOfAny3(OrderRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) {
        return new StateRPar1(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Returns the stack symbols from bottom to top, LPar then expression.
     */
    public List<Object> stack() {
        // One getPrev step reaches the parenthesis entry beneath this expression.
        StackState<LPar, ? extends State> prev = getPrev();
        return Arrays.asList(
                prev.getNode(), getNode()
        );
    }
}
