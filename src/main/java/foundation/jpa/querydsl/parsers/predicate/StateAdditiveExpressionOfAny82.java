/*
 * Parser state for a right operand that follows an ExclEqual token and a left operand. A closing
 * token (RPar, Or, And or Comma) collapses the three cells into one value via the factory's is
 * method. That value goes to the state below the left operand, and the token is then re-sent to
 * the state this yields. Plus or Minus push another state on top instead, so additive operators
 * bind before the comparison is reduced.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Stack cell for the right operand. Its type guarantees that the ExclEqual cell lies directly
 * below it and the left operand cell two levels down.
 */
public class StateAdditiveExpressionOfAny82 extends StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny82(QueryRules factory, Expression<?> node, StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: with x, ExclEqual n and y stacked, a following RPar makes the state under x visit
     * is(x, n, y). The RPar is then dispatched again on the returned state.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        // The cell below the left operand takes over once the reduction removes all three cells.
        State before = left.getPrev();
        // The right operand is cast to raw Expression, discarding its wildcard type argument.
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    /**
     * Reduces as for RPar, then forwards Or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State before = left.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    /**
     * Reduces as for RPar, then forwards And.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State before = left.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    /**
     * Reduces as for RPar, then forwards Comma.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State before = left.getPrev();
        return before.visitRelationalExpressionOfAny(getFactory().is(left.getNode(), operator.getNode(), (Expression) getNode())).visitComma(symbol);
    }

    /**
     * Shift on Plus, keeping this cell as the new state's prev so the sum continues the right
     * operand.
     */
    @Override
    public State visitPlus(Plus symbol) {
        return new StatePlus27(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus203(getFactory(), symbol, this);
    }

    /**
     * Left operand, operator token and right operand, listed from the bottom of the stack upward.
     */
    public List<Object> stack() {
        StackState<ExclEqual, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
