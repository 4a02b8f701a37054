/*
 * Parser state for an expression pushed above an opening parenthesis, itself above a Token. A
 * closing parenthesis moves parsing to StateRPar89, which holds this state as prev and so can
 * later reduce all three entries together.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny106 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny106(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the RPar. This state never reduces on it.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar89(this.getFactory(),
            symbol, this);
    }

    /**
     * Walks down two links and returns the Token, LPar and expression nodes in stack order.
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
