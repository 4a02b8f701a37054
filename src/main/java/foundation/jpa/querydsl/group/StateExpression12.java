/*
 * Parser state for the right operand of a '>' comparison, on top of the Gt entry and the left
 * Expression. Lookaheads ')', or and and end the comparison. This state reads the two entries
 * below it, builds the relational boolean expression with the factory's is method from left, the
 * Gt symbol and right, and pushes it onto the state that preceded the left operand. It then hands
 * the lookahead to that resulting state.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression12 extends StackState<Expression, StackState<Gt,
        StackState<Expression, ? extends State>>> {

    public StateExpression12(GroupFactory factory, Expression node, StackState<Gt,
            StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Both getPrev calls are needed because the left operand lies two entries down. The result
        // must land on the state beneath it, not on the Gt state.
        StackState<Gt, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        State prevPrevPrev = prevPrev.getPrev();
        // For "n > 3)", is(n, >, 3) is pushed onto the state below n, and the ')' is then offered
        // to the state that push returns.
        return prevPrevPrev.visitRelationalBooleanExpression(
                getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())
        ).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        State prevPrevPrev = prevPrev.getPrev();
        // The comparison is reduced before or is shifted, so '>' binds more tightly than or.
        return prevPrevPrev.visitRelationalBooleanExpression(
                getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Gt, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        State prevPrevPrev = prevPrev.getPrev();
        // The same reduction runs on and, keeping the whole comparison as a single operand of the
        // and.
        return prevPrevPrev.visitRelationalBooleanExpression(
                getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())
        ).visitAnd(symbol);
    }

    /**
     * Returns the three covered values, left operand, Gt and right operand, in stack order.
     */
    public List<Object> stack() {
        StackState<Gt, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        return Arrays.asList(
                prevPrev.getNode(), prev.getNode(), getNode()
        );
    }

}
