/*
 * Parser state for the right-hand Expression of "left != right", sitting on StateExclEqual1 and
 * that state's left operand. When ')', or or and follows, it pops all three entries. It builds a
 * relational boolean expression with the factory's is method from left, the ExclEqual symbol and
 * right. That value goes to visitRelationalBooleanExpression on the state beneath the left
 * operand, and the lookahead is then replayed. Any other lookahead goes to the inherited handlers,
 * because the comparison cannot end there.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression10 extends StackState<Expression, StackState<ExclEqual,
        StackState<Expression, ? extends State>>> {

    public StateExpression10(GroupFactory factory, Expression node, StackState<ExclEqual,
            StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Walk down three levels: prev holds '!=', prevPrev holds the left Expression, and
        // prevPrevPrev is where the result is pushed. For "a != b)", is(a, !=, b) is built and
        // pushed on the state below a, and that state then receives ')'.
        StackState<ExclEqual, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        State prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitRelationalBooleanExpression(
                getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())
        ).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // For or, the comparison is closed first, so it binds tighter than or. The or then sees
        // one relational operand instead of the bare right Expression.
        StackState<ExclEqual, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        State prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitRelationalBooleanExpression(
                getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        // The same three-entry reduction happens before and, for the same reason as with or.
        StackState<ExclEqual, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        State prevPrevPrev = prevPrev.getPrev();
        return prevPrevPrev.visitRelationalBooleanExpression(
                getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())
        ).visitAnd(symbol);
    }

    /**
     * Lists left operand, ExclEqual symbol and right operand in stack order, matching the argument
     * order given to is.
     */
    public List<Object> stack() {
        StackState<ExclEqual, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        return Arrays.asList(
                prevPrev.getNode(), prev.getNode(), getNode()
        );
    }

}
