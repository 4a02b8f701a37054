/*
 * Parser state for an expression pushed above an opening parenthesis, which in turn follows a Not
 * symbol. A closing parenthesis is shifted into a StateRPar85 that links back here, so a later
 * reduction can reach all three nodes through the prev chain.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny102 extends StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {

    public StateExpressionOfAny102(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Not, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts instead of reducing. The new state keeps this one as its prev.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar85(this.getFactory(),
            symbol, this);
    }

    /**
     * Walks two prev links and lists the nodes outermost first: Not, LPar, then the expression.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Not, ? extends State>> lParState = this.getPrev();
        StackState<Not, ? extends State> notState = (StackState<Not, ? extends State>) lParState.getPrev();
        return Arrays.asList(
            notState.getNode(),
            lParState.getNode(),
            this.getNode()
        );
    }
}
