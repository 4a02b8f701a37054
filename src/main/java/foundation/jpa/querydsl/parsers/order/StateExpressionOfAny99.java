/*
 * Parser state reached after a Token, a left parenthesis and an expression. Its single transition
 * shifts a right parenthesis into StateRPar82 with this state linked as predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny99 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {
    public StateExpressionOfAny99(OrderRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar82(getFactory(), symbol, this);
    }

    /**
     * Returns the three stack nodes in push order: Token, LPar, expression.
     */
    public List<Object> stack() {
        var lPar = getPrev();
        var token = lPar.getPrev();
        return Arrays.asList(token.getNode(), lPar.getNode(), getNode());
    }
}
