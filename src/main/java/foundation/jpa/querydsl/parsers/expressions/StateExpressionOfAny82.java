/*
 * Parser state for an expression that follows a token and an opening parenthesis. The parser
 * shifts a closing parenthesis from here into a dedicated RPar state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny82 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

    public StateExpressionOfAny82(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) {
        return new StateRPar68(getFactory(), symbol, this);
    }

    /**
     * Walks down two cells and returns the token, the LPar and the expression, oldest first.
     */
    public List<Object> stack() {
        final StackState<LPar, StackState<Token, ? extends State>> parStack = getPrev();
        final StackState<Token, ? extends State> tokenStack = parStack.getPrev();
        return Arrays.asList(tokenStack.getNode(), parStack.getNode(), getNode());
    }

}
