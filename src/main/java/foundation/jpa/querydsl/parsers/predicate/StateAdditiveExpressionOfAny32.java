/*
 * Parser state holding the right operand of an Lt comparison, with the Lt symbol and the left
 * operand below it in the getPrev chain. A When, Or or And ends the comparison. The three stack
 * entries become one relational expression through the factory's is method. That expression is
 * passed to the state beneath them, and the same symbol is sent on to the state that comes back. A
 * Plus or Minus is pushed on top of this state instead, so the right operand is not reduced while
 * arithmetic still follows.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny32
        extends StackState<Expression<?>, StackState<Lt, StackState<Expression<?>, ? extends State>>> {

    public StateAdditiveExpressionOfAny32(QueryRules factory,
            Expression<?> node,
            StackState<Lt, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        // Two getPrev steps recover the Lt entry and the left operand; the type parameters make
        // these reads match the stack shape without casts.
        StackState<Lt, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        // The When is replayed only after the reduction, so the comparison is complete before the
        // outer state sees the When.
        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Lt, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Lt, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        State outer = operandState.getPrev();

        return outer.visitRelationalExpressionOfAny(getFactory().is(
                operandState.getNode(),
                operatorState.getNode(),
                (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus13(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus98(getFactory(), symbol, this);
    }

    /**
     * Lists the left operand, the Lt symbol and the right operand in bottom-up order, read through
     * the same links the reductions use.
     */
    public List<Object> stack() {
        StackState<Lt, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
        StackState<Expression<?>, ? extends State> operandState = operatorState.getPrev();
        return Arrays.asList(operandState.getNode(), operatorState.getNode(), getNode());
    }
}
