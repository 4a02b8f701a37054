/*
 * Parser state for an equality a = b whose right operand b has just been completed as an additive
 * expression. The stack below is an Equal token state over the left operand's state. When, Or and
 * And trigger a reduction: a, = and b are passed to the factory's is method, the result goes to
 * the state before a, and the token is re-sent to the state returned. Plus and Minus are shifted
 * so b can keep growing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny28
		extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must hold the = token above the left operand's state; reductions step through both.
	 */
	public StateAdditiveExpressionOfAny28(QueryRules factory, Expression<?> node,
			StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		// Reach the operator, the left operand and the state beneath it, in that order.
		final StackState<Equal, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// Build the equality from three nodes, hand it down, then process When on the resulting
		// state, so a = b when ... compares first.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final StackState<Equal, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// Or ends the equality, so a = b is reduced before Or is handled.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final StackState<Equal, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// And likewise ends the equality before being forwarded.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) {
		// Shift so that a = b + c compares a with b + c.
		return new StatePlus13(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus98(getFactory(), symbol, this);
	}

	/**
	 * Left operand, operator token and right operand, in push order.
	 */
	public List<Object> stack() {
		final StackState<Equal, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
	}
}
