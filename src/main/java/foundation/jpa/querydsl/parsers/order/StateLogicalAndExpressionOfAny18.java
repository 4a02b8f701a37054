/*
 * Parser state for the right operand of an OR where a when or another or may follow; beneath it
 * sit the Or symbol and then the left operand. A When or Or lookahead reduces [left, Or, right]
 * through the factory's is method into one expression. It hands that expression to the state under
 * the left operand and replays the same token on the state that returns. An And lookahead shifts
 * instead, so AND groups before OR.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny18 extends StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {

    public StateLogicalAndExpressionOfAny18(OrderRules factory, Expression<?> node, StackState<Or, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // The generic types fix the stack layout, so two getPrev steps reach the left operand
        // without any casts.
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitLogicalOrExpressionOfAny(getFactory().is(leftState.getNode(), orState.getNode(), getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        final State beforeState = leftState.getPrev();
        // Folding before the new Or is shifted makes OR left-associative: a or b or c becomes (a
        // or b) or c.
        return beforeState.visitLogicalOrExpressionOfAny(getFactory().is(leftState.getNode(), orState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {

        return new StateAnd2(getFactory(), symbol, this);
    }

    /**
     * Lists the three symbols of the pending reduction, bottom of the stack first.
     */
    public List<Object> stack() {
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        return Arrays.asList(leftState.getNode(), orState.getNode(), getNode());
    }
}
