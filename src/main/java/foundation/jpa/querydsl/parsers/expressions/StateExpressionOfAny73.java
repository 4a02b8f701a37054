/*
 * Parser state for an expression read after a token and an opening parenthesis. A closing
 * parenthesis is shifted from here into a dedicated RPar state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny73 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny73(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar60(getFactory(), symbol, this);
    }

    /**
     * Returns the nodes in stack order: the token first, then the LPar, then the expression.
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Token, ? extends State>> parStack = getPrev();
        final StackState<Token, ? extends State> tokenStack = parStack.getPrev();
        return Arrays.asList(tokenStack.getNode(), parStack.getNode(), getNode());
    }

}
