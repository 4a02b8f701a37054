/*
 * Parser state for an expression above an opening parenthesis that follows a Token. On a closing
 * parenthesis it shifts to StateRPar88, passing itself as prev so the following state can later
 * collect the Token, parenthesis and expression for reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny105 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny105(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shift only. The stack below is left untouched.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar88(this.getFactory(),
            symbol, this);
    }

    /**
     * Two prev links are followed, and the result is ordered bottom to top: Token, LPar,
     * expression.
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
