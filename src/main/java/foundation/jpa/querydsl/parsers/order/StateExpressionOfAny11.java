/*
 * Parser state for an expression sitting above an opening parenthesis and a Token. A closing
 * parenthesis is shifted into StateRPar6 with this state as prev, so the following state can reach
 * the Token, parenthesis and expression when it reduces.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny11 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny11(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts only. Nothing is popped from the stack here.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar6(this.getFactory(),
            symbol, this);
    }

    /**
     * Walks two prev links and returns Token, LPar, expression in stack order.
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
