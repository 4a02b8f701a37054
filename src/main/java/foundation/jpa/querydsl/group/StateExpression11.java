/*
 * Parser state for the right-hand Expression after '~', stacked on the Tilda state and the left
 * Expression. On ')', or or and, it takes those three entries and asks the factory's is method for
 * a relational boolean expression built from left, Tilda and right. It delivers that result to the
 * state under the left operand and then re-dispatches the lookahead.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateExpression11 extends StackState<Expression, StackState<Tilda,
        StackState<Expression, ? extends State>>> {

    public StateExpression11(GroupFactory factory, Expression node, StackState<Tilda,
            StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // prev is the Tilda entry and prevPrev is the left operand. The reduction target is two
        // levels further down than this state's own prev.
        StackState<Tilda, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        State prevPrevPrev = prevPrev.getPrev();
        // The Tilda node is passed between the operands, so the factory's overload for this
        // operator is picked by the static type of the middle argument.
        return prevPrevPrev.visitRelationalBooleanExpression(
                getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())
        ).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        State prevPrevPrev = prevPrev.getPrev();
        // Closing the '~' comparison before or lets the state below combine it as a whole boolean
        // operand.
        return prevPrevPrev.visitRelationalBooleanExpression(
                getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Tilda, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        State prevPrevPrev = prevPrev.getPrev();
        // The and lookahead forces the same reduction, so "x ~ y and z" groups x ~ y before the
        // and is shifted.
        return prevPrevPrev.visitRelationalBooleanExpression(
                getFactory().is(prevPrev.getNode(), prev.getNode(), getNode())
        ).visitAnd(symbol);
    }

    /**
     * Returns left, Tilda and right, bottom first, the same order used when building the
     * relational expression.
     */
    public List<Object> stack() {
        StackState<Tilda, StackState<Expression, ? extends State>> prev =
                getPrev();
        StackState<Expression, ? extends State> prevPrev = prev.getPrev();
        return Arrays.asList(
                prevPrev.getNode(), prev.getNode(), getNode()
        );
    }

}
