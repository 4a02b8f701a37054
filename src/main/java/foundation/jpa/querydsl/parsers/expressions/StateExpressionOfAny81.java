/*
 * Parser state for an expression inside parentheses that follow a token. Reading a closing
 * parenthesis moves the parser to this state's own RPar state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny81 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny81(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar67(getFactory(), symbol, this);
    }

    /**
     * Returns the three nodes in stack order: the token, the parenthesis, then the expression.
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Token, ? extends State>> parStack = getPrev();
        final StackState<Token, ? extends State> tokenStack = parStack.getPrev();
        return Arrays.asList(tokenStack.getNode(), parStack.getNode(), getNode());
    }

}
