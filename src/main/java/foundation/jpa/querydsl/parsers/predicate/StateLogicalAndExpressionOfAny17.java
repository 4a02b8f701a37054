/*
 * Parser state holding the right operand of an Or, with the left expression, the Or and this
 * expression on the stack. On When or Or it reduces the three through getFactory().is(left, or,
 * right) and hands the result, as a logical-or expression, to the state below the left operand. It
 * then replays the lookahead. On And it shifts, which keeps and tighter than or. Unlike
 * StateLogicalAndExpressionOfAny106, this class has no Else override.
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

public class StateLogicalAndExpressionOfAny17 extends StackState<Expression<?>, StackState<Or, StackState<Expression<?>, ? extends State>>> {
    
    public StateLogicalAndExpressionOfAny17(QueryRules factory, Expression<?> node, StackState<Or, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * prevPrevPrev.getPrev() is the state that was current before the left operand was pushed. The
     * combined expression therefore re-enters the parse exactly where that operand began.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Or, StackState<Expression<?>, ? extends State>> prevPrev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.getPrev().visitLogicalOrExpressionOfAny(getFactory().is(prevPrevPrev.getNode(), prevPrev.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Reducing here before the new Or is shifted groups a or b or c as (a or b) or c.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Or, StackState<Expression<?>, ? extends State>> prevPrev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.getPrev().visitLogicalOrExpressionOfAny(getFactory().is(prevPrevPrev.getNode(), prevPrev.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * For a or b and c, the And is shifted here, so b and c is reduced before it is joined to a.
     */
    @Override
    public State visitAnd(And symbol) {
        return new StateAnd2(getFactory(), symbol, this);
    }

    /**
     * Lists the left operand, the Or and this operand from bottom to top; the state under the left
     * operand is not part of the result.
     */
    public List<Object> stack() {
        StackState<Or, StackState<Expression<?>, ? extends State>> prevPrev = getPrev();
        StackState<Expression<?>, ? extends State> prevPrevPrev = prevPrev.getPrev();
        return Arrays.asList(prevPrevPrev.getNode(), prevPrev.getNode(), getNode());
    }
}
