/*
 * Parser state for an expression directly above an opening parenthesis, with nothing further
 * assumed about the stack below. A closing parenthesis is shifted into StateRPar102, which is
 * linked back to this state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny120 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

    public StateExpressionOfAny120(OrderRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the RPar. This state does no reduction.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar102(this.getFactory(),
            symbol, this);
    }

    /**
     * Only one prev link is walked, giving LPar and then the expression.
     */
    public List<Object> stack() {
        StackState<LPar, ? extends State> lParState = (StackState<LPar, ? extends State>) this.getPrev();
        return Arrays.asList(
            lParState.getNode(),
            this.getNode()
        );
    }
}
