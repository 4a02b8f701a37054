/*
 * Parser state for a stack holding a left expression, a GtEqual token and an additive right
 * operand, linked from this node back through prev. Some lookaheads end the comparison: end of
 * input, the asc, desc and nulls tokens, Or, And and Comma. On those it folds the three entries
 * into one relational expression and replays the same token. On Plus or Minus it shifts instead,
 * so in a >= b + c the sum b + c is finished before the comparison is built.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack layout: this entry is the right operand, its prev is the
 * GtEqual token and that entry's prev is the left operand, so the walks below need no casts.
 */
public class StateAdditiveExpressionOfAny15 extends
		StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {
	public StateAdditiveExpressionOfAny15(final OrderRules factory, final Expression<?> node,
			final StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduce step: climbs two entries to reach the state under the left operand, and builds
	 * is(left, operator, right) through the factory. It hands the result to that lower state as a
	 * relational expression, then forwards End to whichever state that goto returns. End must be
	 * re-sent because the reduction consumed no input.
	 */
	@Override
	public State visitEnd(final End node) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitEnd(node);
	}

	/**
	 * Same reduction when asc follows the right operand, so a >= b asc sorts on the finished
	 * comparison.
	 */
	@Override
	public State visitToken$$$(@Named("asc") final Token node) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitToken$$$(node);
	}

	/**
	 * Same reduction before desc; the desc token is passed on, not consumed here.
	 */
	@Override
	public State visitToken$$$$(@Named("desc") final Token node) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitToken$$$$(node);
	}

	/**
	 * Reduce before Or, so a >= b or c groups as (a >= b) or c.
	 */
	@Override
	public State visitOr(final Or node) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitOr(node);
	}

	/**
	 * Reduce before And, which likewise binds looser than the comparison.
	 */
	@Override
	public State visitAnd(final And node) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitAnd(node);
	}

	/**
	 * Same reduction before the nulls token.
	 */
	@Override
	public State visitToken(@Named("nulls") final Token node) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitToken(node);
	}

	/**
	 * Reduce before Comma, which closes this comparison ahead of the next list item.
	 */
	@Override
	public State visitComma(final Comma node) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		final State prev = p2.getPrev();
		return prev.visitRelationalExpressionOfAny(this.getFactory().is(p2.getNode(), p1.getNode(), this.getNode()))
				.visitComma(node);
	}

	/**
	 * Shift: Plus binds tighter than the comparison, so it is pushed with this state as its prev
	 * and nothing is reduced yet.
	 */
	@Override
	public State visitPlus(final Plus node) {
		return new StatePlus4(this.getFactory(), node, this);
	}

	/**
	 * Same shift for Minus, so a >= b - c groups as a >= (b - c).
	 */
	@Override
	public State visitMinus(final Minus node) {
		return new StateMinus58(this.getFactory(), node, this);
	}

	/**
	 * Returns the three pending entries bottom first: left operand, GtEqual token, right operand.
	 */
	public List<Object> stack() {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> p1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> p2 = p1.getPrev();
		return Arrays.asList(p2.getNode(), p1.getNode(), this.getNode());
	}
}
