/*
 * Parser state for a left expression, an ExclEqual token and an additive right operand, chained
 * through prev. Before Else, When, Or or And it builds a relational expression with the factory's
 * is. It gives that expression to the state under the left operand and forwards the same token to
 * the state that comes back. Plus and Minus are shifted instead, so the right operand can still
 * grow.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Generic arguments encode the three-entry stack, letting the reduce methods walk it without
 * casts.
 */
public class StateAdditiveExpressionOfAny151 extends
		StackState<Expression<?>, StackState<ExclEqual, StackState<Expression<?>, ? extends State>>> {
	public StateAdditiveExpressionOfAny151(final OrderRules factory, final Expression<?> node,
			final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduce on Else: the comparison is built from left, ExclEqual and right, and then Else is
	 * re-sent. That re-send lets the state returned by the goto decide what Else means there.
	 */
	@Override
	public State visitElse(final Else node) throws UnexpectedInputException {
		final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitElse(node);
	}

	/**
	 * Same reduction before When, with When forwarded unchanged.
	 */
	@Override
	public State visitWhen(final When node) throws UnexpectedInputException {
		final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitWhen(node);
	}

	/**
	 * Reduce before Or, so a != b or c yields (a != b) or c.
	 */
	@Override
	public State visitOr(final Or node) throws UnexpectedInputException {
		final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitOr(node);
	}

	/**
	 * Reduce before And; And is then handled by the state above the new relational expression.
	 */
	@Override
	public State visitAnd(final And node) throws UnexpectedInputException {
		final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitAnd(node);
	}

	/**
	 * Shift Plus with this state as prev, so a != b + c keeps b + c together.
	 */
	@Override
	public State visitPlus(final Plus node) {
		return new StatePlus42(this.getFactory(), node, this);
	}

	/**
	 * Shift Minus the same way into StateMinus281.
	 */
	@Override
	public State visitMinus(final Minus node) {
		return new StateMinus281(this.getFactory(), node, this);
	}

	/**
	 * Returns left operand, ExclEqual token and right operand, bottom of stack first.
	 */
	public List<Object> stack() {
		final StackState<ExclEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		return Arrays.asList(p2.getNode(), p1.getNode(), this.getNode());
	}
}
