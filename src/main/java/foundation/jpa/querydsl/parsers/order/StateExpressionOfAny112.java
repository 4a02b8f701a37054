/*
 * Parser state for an expression above an opening parenthesis preceded by a Token. The closing
 * parenthesis is shifted into StateRPar94, which holds this state as prev and can therefore gather
 * the Token, parenthesis and expression during its later reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny112 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny112(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Shifts the RPar instead of reducing.
     */
    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar94(this.getFactory(),
            symbol, this);
    }

    /**
     * Reads through two prev links and returns Token, LPar, expression, outermost first.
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
