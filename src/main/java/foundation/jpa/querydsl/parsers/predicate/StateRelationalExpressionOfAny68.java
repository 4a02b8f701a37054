/*
 * Parser state for the right operand of an expression, And, expression sequence, reached where
 * Then, Or or And may follow. Each of these symbols reduces the three stack symbols together. The
 * two frames beneath are found through getPrev, and is builds one expression from left, And and
 * right. The result goes as a logical-and expression to the state under the left operand. The
 * triggering symbol is then re-dispatched on the returned state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalExpressionOfAny68 extends StackState<Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>> {

    public StateRelationalExpressionOfAny68(QueryRules aFactory, Expression<?> aNode, StackState<And, StackState<Expression<?>, ? extends State>> aPrev) {
        super(aFactory, aNode, aPrev);
    }

    @Override
    public State visitThen(Then aThenSymbol) throws UnexpectedInputException {
        // The And frame sits directly below, and the left expression's frame below that; the
        // generic types fix this order.
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        // For a AND b followed by Then, is gets a, the And symbol and b. Then is read by the state
        // after the goto.
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitThen(aThenSymbol);
    }

    @Override
    public State visitOr(Or aOrSymbol) throws UnexpectedInputException {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitOr(aOrSymbol);
    }

    @Override
    public State visitAnd(And aAndSymbol) throws UnexpectedInputException {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitAnd(aAndSymbol);
    }

    public List<Object> stack() {
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        // Left expression, And symbol and right expression, in input order.
        return Arrays.asList(new Object[]{stateState.getNode(), andState.getNode(), getNode()});
    }
}
