/*
 * Parser state for a left expression, an Equal token and an additive right operand, chained
 * through prev. Before Else, When, Or or And it calls the factory's is on the three entries to
 * make a relational expression. It hands that result to the state beneath the left operand, then
 * replays the token. Plus and Minus are shifted, so arithmetic on the right side is completed
 * first.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments pin the layout, so two getPrev calls reach the left operand without
 * casts.
 */
public class StateAdditiveExpressionOfAny150 extends
		StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {
	public StateAdditiveExpressionOfAny150(final OrderRules factory, final Expression<?> node,
			final StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduce on Else: it builds is(left, Equal, right) and passes it to the lower state's goto.
	 * Else is then sent on to the returned state, because the reduction consumed no input.
	 */
	@Override
	public State visitElse(final Else node) throws UnexpectedInputException {
		final StackState<Equal, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitElse(node);
	}

	/**
	 * Same reduction before When; the When token is re-dispatched rather than consumed here.
	 */
	@Override
	public State visitWhen(final When node) throws UnexpectedInputException {
		final StackState<Equal, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitWhen(node);
	}

	/**
	 * Reduce before Or, so a = b or c groups as (a = b) or c.
	 */
	@Override
	public State visitOr(final Or node) throws UnexpectedInputException {
		final StackState<Equal, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitOr(node);
	}

	/**
	 * Reduce before And, which also binds looser than the comparison.
	 */
	@Override
	public State visitAnd(final And node) throws UnexpectedInputException {
		final StackState<Equal, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitAnd(node);
	}

	/**
	 * Shift Plus, keeping this state as its prev; StatePlus42 is the same successor the ExclEqual,
	 * Tilda, Gt and Lt states push.
	 */
	@Override
	public State visitPlus(final Plus node) {
		return new StatePlus42(this.getFactory(), node, this);
	}

	/**
	 * Shift Minus into StateMinus281, so a = b - c groups as a = (b - c).
	 */
	@Override
	public State visitMinus(final Minus node) {
		return new StateMinus281(this.getFactory(), node, this);
	}

	/**
	 * Lists left operand, Equal token and right operand in stack order, bottom first.
	 */
	public List<Object> stack() {
		final StackState<Equal, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		return Arrays.asList(p2.getNode(), p1.getNode(), this.getNode());
	}
}
