/*
 * Right operand of an OR where a closing parenthesis or another or may follow; below it sit the Or
 * symbol and the left operand. Either lookahead combines the three through the factory's is method
 * and passes the result to the state under the left operand as an OR-level expression. It then
 * replays the lookahead, which the reduction does not consume. And shifts into StateAnd3, so in a
 * or b and c the b and c pair is built first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny28 extends StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {

    public StateLogicalAndExpressionOfAny28(OrderRules factory, Expression<?> node, StackState<Or, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        final State beforeState = leftState.getPrev();
        // For x or y followed by a closing parenthesis, the node is is(x, Or, y), and the
        // parenthesis then goes to whatever state the goto returns.
        return beforeState.visitLogicalOrExpressionOfAny(getFactory().is(leftState.getNode(), orState.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitLogicalOrExpressionOfAny(getFactory().is(leftState.getNode(), orState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {

        return new StateAnd3(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        return Arrays.asList(leftState.getNode(), orState.getNode(), getNode());
    }
}
