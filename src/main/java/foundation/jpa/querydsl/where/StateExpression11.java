/*
 * Parser state holding the right operand of a less-than comparison, above the Lt token and the
 * left operand. It only reduces. On End, Or or And it unwinds two previous links to recover the
 * operator and the left operand, and builds the comparison with the factory's three-argument is.
 * It hands the result to the state below the left operand as a relational boolean expression, then
 * forwards the unchanged lookahead to the state that call returns.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression11 extends StackState<Expression, StackState<Lt, StackState<Expression, ? extends State>>> {
    public StateExpression11(QueryFactory factory, Expression node, StackState<Lt, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Lt, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitEnd(symbol);
    }

    /**
     * With a < b then Or, the state under a receives is(a, <, b), and the Or is then offered to
     * the state it returns.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Lt, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Lt, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        State prevState = leftState.getPrev();
        return prevState.visitRelationalBooleanExpression(getFactory().is(leftState.getNode(), operatorState.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Rebuilds the three-entry frame bottom first from the two previous links.
     */
    public List<Object> stack() {
        StackState<Lt, StackState<Expression, ? extends State>> operatorState = getPrev();
        StackState<Expression, ? extends State> leftState = operatorState.getPrev();
        return Arrays.<Object>asList(leftState.getNode(), operatorState.getNode(), getNode());
    }
}
