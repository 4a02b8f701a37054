/*
 * Parser state holding the right operand of a greater-than comparison, so the top three stack
 * entries are the left expression, the Gt token and this expression. On End, Or or And it reduces.
 * It walks two previous links to reach the left operand and one more to the state beneath the
 * whole comparison. It then asks the factory to build the comparison from the three nodes, passes
 * the result to that state as a relational boolean expression, and replays the lookahead on the
 * state returned.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression10 extends StackState<Expression, StackState<Gt, StackState<Expression, ? extends State>>> {
    public StateExpression10(QueryFactory factory, Expression node, StackState<Gt, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for x > 5 followed by End, operatorState holds >, leftState holds x, and prevState
     * receives is(x, >, 5) before seeing End.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Frame in stack order, left operand, operator, right operand, which is also the argument
     * order given to is.
     */
    public List<Object> stack() {
        StackState<Gt, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        return Arrays.<Object>asList(leftState.getNode(), operatorState.getNode(), getNode());
    }
}
