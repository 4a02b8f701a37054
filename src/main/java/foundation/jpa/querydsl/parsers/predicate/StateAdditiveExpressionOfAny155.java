/*
 * Parser state for a comparison a <= b whose right operand b has just been completed as an
 * additive expression. Its stack is b on top of a LtEqual token state, which sits on the left
 * operand's state. The shape matches the >= state next to it. Else, When, Or and And each trigger
 * a reduction: a, <= and b are passed to the factory's is method, the result goes to the state
 * before a, and the token is replayed on the state that returns. Plus and Minus are shifted, so
 * the right operand can still be extended.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny155
		extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must hold the <= token on top of the left operand's state; the reductions rely on both
	 * links being present.
	 */
	public StateAdditiveExpressionOfAny155(QueryRules factory, Expression<?> node,
			StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// Two getPrev steps reach the left operand; a third reaches the state that will receive
		// the finished comparison.
		final StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// The comparison node is built and accepted before the Else token is dispatched. The token
		// is sent to the state returned by visitRelationalExpressionOfAny, not to this one.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		final StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// Identical reduction; only the forwarded token differs.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// Or closes the comparison: a <= b or ... reduces a <= b first.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// And closes the comparison the same way as Or.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) {
		// Shift without reducing, so in a <= b - c or a <= b + c the arithmetic is grouped under
		// the right operand.
		return new StatePlus42(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus280(getFactory(), symbol, this);
	}

	/**
	 * Returns the three pushed nodes in push order, oldest first.
	 */
	public List<Object> stack() {
		final StackState<LtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
	}
}
