/*
 * Parser state for an Expression<?> directly above an LPar entry. A right parenthesis is shifted
 * into StateRPar4 with this state as predecessor, and stack() reports the LPar and expression
 * nodes oldest first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny9 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {
    public StateExpressionOfAny9(OrderRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar4(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        var lPar = getPrev();
        return Arrays.asList(lPar.getNode(), getNode());
    }
}
