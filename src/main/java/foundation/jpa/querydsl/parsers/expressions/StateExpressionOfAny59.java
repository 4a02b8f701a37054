/*
 * Reduction state for one branch of a conditional, with When, an expression, Then and another
 * expression on the stack. A following Else or When ends the branch, so all four nodes are popped
 * and the factory turns them into a unary operator over expressions. The state beneath the When
 * receives that operator through its goto method, and the lookahead is then replayed on the state
 * that returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny59 extends StackState<Expression<?>, StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>>> {

    public StateExpressionOfAny59(SelectRules factory, Expression<?> node, StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Else closes the last branch. It is re-dispatched rather than consumed, so the state produced
     * by the goto is the one that shifts it.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        @SuppressWarnings("unchecked") StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> thenState = getPrev();
        StackState<Expression<?>, StackState<When, ? extends State>> expressionState = thenState.getPrev();
        StackState<When, ? extends State> whenState = expressionState.getPrev();
        State outerState = whenState.getPrev();
        return outerState.visitUnaryOperatorOfExpressionOfAny(
            getFactory().is(whenState.getNode(), expressionState.getNode(), thenState.getNode(), (Expression) getNode())
        ).visitElse(symbol);
    }

    /**
     * A new When means another branch follows. Reducing first keeps each branch as its own
     * operator before the new When is shifted by the returned state.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        @SuppressWarnings("unchecked") StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> thenState = getPrev();
        StackState<Expression<?>, StackState<When, ? extends State>> expressionState = thenState.getPrev();
        StackState<When, ? extends State> whenState = expressionState.getPrev();
        State outerState = whenState.getPrev();
        return outerState.visitUnaryOperatorOfExpressionOfAny(
            getFactory().is(whenState.getNode(), expressionState.getNode(), thenState.getNode(), (Expression) getNode())
        ).visitWhen(symbol);
    }

    /**
     * Returns four nodes deepest first: [When, expression after When, Then, expression after
     * Then].
     */
    public List<Object> stack() {
        @SuppressWarnings("unchecked") StackState<Then, StackState<Expression<?>, StackState<When, ? extends State>>> thenState = getPrev();
        StackState<Expression<?>, StackState<When, ? extends State>> expressionState = thenState.getPrev();
        StackState<When, ? extends State> whenState = expressionState.getPrev();
        return Arrays.asList(whenState.getNode(), expressionState.getNode(), thenState.getNode(), getNode());
    }

}
