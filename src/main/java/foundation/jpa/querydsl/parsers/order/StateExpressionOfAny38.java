/*
 * Parser state for an expression directly above a left parenthesis. A closing parenthesis is
 * shifted as StateRPar28 chained to this state, and nothing is reduced here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny38 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {
    public StateExpressionOfAny38(OrderRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(final RPar symbol) {
        return new StateRPar28(
                getFactory(),
                symbol,
                this
        );
    }

    /**
     * Gives the parenthesis and the expression, bottom first, through one getPrev step.
     */
    public List<Object> stack() {
        StackState<LPar, ? extends State> prev = getPrev();
        return Arrays.asList(
                prev.getNode(), getNode()
        );
    }
}
