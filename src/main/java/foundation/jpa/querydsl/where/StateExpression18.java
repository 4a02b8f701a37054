/*
 * Parser state for the right operand of an equals comparison, created by StateEqual2, with the
 * Equal token and the left operand on the two states below it. It reduces on a closing
 * parenthesis, Or or And, but not on End. The factory's is combines the three nodes, and the
 * result is passed to the state under the left operand as a relational boolean expression. The
 * lookahead is then replayed on the state returned.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression18 extends StackState<Expression, StackState<Equal, StackState<Expression, ? extends State>>> {
    public StateExpression18(QueryFactory factory, Expression node, StackState<Equal, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * For (a = b), the RPar triggers the reduction: the state below a receives is(a, =, b), and
     * the RPar is then offered to the state that call returns.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Equal, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Entries bottom first: left operand, Equal token, right operand.
     */
    public List<Object> stack() {
        StackState<Equal, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        return Arrays.<Object>asList(leftState.getNode(), operatorState.getNode(), getNode());
    }
}
