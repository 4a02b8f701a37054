/*
 * Parser state for the right operand of an Or. The stack holds a left expression, then Or, then
 * this AND-level expression, and Else, When or another Or may follow. Each of those lookaheads
 * reduces all three entries at once. The factory's three-argument is(...) takes the left node, the
 * Or node and this node, and its result goes to the state below the left expression as a new
 * logical-OR expression. The lookahead is then replayed on the state that goto returns. An And
 * token shifts instead.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny107 extends StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {

    public StateLogicalAndExpressionOfAny107(SelectRules factory, Expression<?> node, StackState<Or, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * The three getPrev() steps must run in this order, because each state knows only the state
     * directly below it. beforeState is the state that was current before the left expression was
     * pushed.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitLogicalOrExpressionOfAny(getFactory().is(leftState.getNode(), orState.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitLogicalOrExpressionOfAny(getFactory().is(leftState.getNode(), orState.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Reducing on another Or makes chains group to the left. In a or b or c, with b here when the
     * second Or arrives, a, Or and b become one expression first, and the second Or then sees that
     * expression below it, giving (a or b) or c.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        final State beforeState = leftState.getPrev();
        return beforeState.visitLogicalOrExpressionOfAny(getFactory().is(leftState.getNode(), orState.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) {

        return new StateAnd10(getFactory(), symbol, this);
    }

    /**
     * Returns the same three nodes the reductions consume, in stack order from the bottom up.
     */
    public List<Object> stack() {
        final StackState<Or, StackState<Expression<?>, ? extends State>> orState = getPrev();
        final StackState<Expression<?>, ? extends State> leftState = orState.getPrev();
        return Arrays.asList(leftState.getNode(), orState.getNode(), getNode());
    }
}
