/*
 * Parser state holding the right operand of an Or; the stack below reads left expression, Or, then
 * this expression. On Else, When or Or it reduces all three into one logical-or expression through
 * getFactory().is(left, or, right). It gives that result to the state under the left operand and
 * replays the lookahead there. On And it shifts, so and binds tighter than or.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny106 extends StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {
    
    public StateLogicalAndExpressionOfAny106(QueryRules factory, Expression<?> node, StackState<Or, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Each reducing method walks getPrev() twice to reach the Or and then the left operand, and
     * once more to get below the left operand. The three states above that point drop out of the
     * chain.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Or, StackState<Expression<?>, ? extends State>> prevPrev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.getPrev().visitLogicalOrExpressionOfAny(getFactory().is(prevPrevPrev.getNode(), prevPrev.getNode(), getNode())).visitElse(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Or, StackState<Expression<?>, ? extends State>> prevPrev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.getPrev().visitLogicalOrExpressionOfAny(getFactory().is(prevPrevPrev.getNode(), prevPrev.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Reducing before the next Or is shifted makes or left-associative. For a or b or c, a or b is
     * built first and then becomes the left operand of the second or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Or, StackState<Expression<?>, ? extends State>> prevPrev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.getPrev().visitLogicalOrExpressionOfAny(getFactory().is(prevPrevPrev.getNode(), prevPrev.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * Example: for a or b and c, the And is shifted here, b and c is reduced first, and only then
     * is the result joined to a by or.
     */
    @Override
    public State visitAnd(And symbol) {
        return new StateAnd10(getFactory(), symbol, this);
    }

    /**
     * Returns [left, Or, right]. The state below left is left out of the result.
     */
    public List<Object> stack() {
        StackState<Or, StackState<Expression<?>, ? extends State>> prevPrev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrevPrev = prevPrev.getPrev();
        return Arrays.asList(prevPrevPrev.getNode(), prevPrev.getNode(), getNode());
    }
}
