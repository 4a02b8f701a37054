/*
 * Parser state for the right operand of an expression, And, expression sequence, reached where
 * When, Or or And may follow. Each of these symbols causes the same reduction. The And frame and
 * the left-operand frame are found through getPrev, and is builds one expression from left, And
 * and right. That expression goes as a logical-and expression to the state under the left operand.
 * The lookahead is then re-dispatched to the resulting state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRelationalExpressionOfAny19 extends StackState<Expression<?>, StackState<And, StackState<Expression<?>, ? extends State>>> {

    public StateRelationalExpressionOfAny19(QueryRules aFactory, Expression<?> aNode, StackState<And, StackState<Expression<?>, ? extends State>> aPrev) {
        super(aFactory, aNode, aPrev);
    }

    @Override
    public State visitWhen(When aWhenSymbol) throws UnexpectedInputException {
        // Two getPrev steps reach the And frame and then the left-expression frame. The generic
        // types guarantee this shape.
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        final State prev = stateState.getPrev();
        // With a AND b before When, is gets a, the And symbol and b. When is then read by the
        // state after the goto.
        return prev.visitLogicalAndExpressionOfAny(getFactory().is(stateState.getNode(), andState.getNode(), (Expression) getNode())).visitWhen(aWhenSymbol);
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
        // Left expression, And symbol and this node, in input order.
        final StackState<And, StackState<Expression<?>, ? extends State>> andState = getPrev();
        final StackState<Expression<?>, ? extends State> stateState = andState.getPrev();
        return Arrays.asList(new Object[]{stateState.getNode(), andState.getNode(), getNode()});
    }
}
