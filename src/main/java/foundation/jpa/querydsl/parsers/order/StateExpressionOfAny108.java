/*
 * Parser state for an expression above an opening parenthesis preceded by a Token. A closing
 * parenthesis is shifted into StateRPar91, which keeps this state as its prev so the Token,
 * parenthesis and expression can all be reduced later.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny108 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny108(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the parenthesis and leaves reduction to the next state.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar91(this.getFactory(),
            symbol, this);
    }

    /**
     * Two prev links are walked, and the nodes come out outermost first: Token, LPar, expression.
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
