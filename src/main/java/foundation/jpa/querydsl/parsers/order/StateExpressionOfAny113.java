/*
 * Parser state for an expression pushed over an opening parenthesis and a Token. A closing
 * parenthesis moves to StateRPar95 with this state as prev, keeping all three stacked nodes
 * reachable for the reduction that state performs later.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny113 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny113(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shift only. The stack below is unchanged.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar95(this.getFactory(),
            symbol, this);
    }

    /**
     * Two prev links give the Token and LPar nodes, which are listed before this expression.
     */
    public List<Object> stack() {
        StackState<LPar, StackState<Token, ? extends State>> lParState = this.getPrev();
        StackState<Token, ? extends State> tokenState = (StackState<Token, ? extends State>) lParState.getPrev();
        return Arrays.asList(
            tokenState.getNode(),
            lParState.getNode(),
            this.getNode()
        );
    }
}
