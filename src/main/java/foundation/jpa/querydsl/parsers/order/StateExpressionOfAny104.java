/*
 * Parser state for an expression pushed above an opening parenthesis that follows a Token. A
 * closing parenthesis is shifted into a StateRPar87 that keeps this state as its prev, so the
 * later reduction can reach the Token, the parenthesis and the expression.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny104 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny104(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the parenthesis. No reduction happens in this state.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar87(this.getFactory(),
            symbol, this);
    }

    /**
     * Follows two prev links and returns the nodes outermost first: Token, LPar, expression.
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
