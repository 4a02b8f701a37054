/*
 * Parser state for an expression that follows a token and an opening parenthesis, where a closing
 * parenthesis is shifted next. The RPar transition leads to a different state than its sibling
 * states with the same stack shape.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny66 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny66(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar54(getFactory(), symbol, this);
    }

    /**
     * Lists the nodes oldest first: the token node, the LPar node, then this expression.
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Token, ? extends State>> parStack = getPrev();
        final StackState<Token, ? extends State> tokenStack = parStack.getPrev();
        return Arrays.asList(tokenStack.getNode(), parStack.getNode(), getNode());
    }

}
