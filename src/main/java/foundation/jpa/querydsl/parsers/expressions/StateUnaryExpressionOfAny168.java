/*
 * Implements one parser state whose top three stack entries are a left expression, an Sl symbol
 * and a right expression. For each lookahead it overrides, it walks the prev chain back over those
 * three entries. It combines their nodes with the factory's three-argument is method and hands the
 * result, as a multiplicative expression, to the state found beneath them. It then replays the
 * same lookahead on the state that call returns, so the lookahead is never consumed here and the
 * returned state decides what happens next.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "left Sl right" to a multiplicative expression, then passes the lookahead symbol on.
public class StateUnaryExpressionOfAny168
		extends
		StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must be the Sl entry sitting on the left operand's entry; every visit method and
	 * stack() walk exactly this shape, which the generic bounds fix at compile time.
	 */
	public StateUnaryExpressionOfAny168(final SelectRules factory,
			final Expression<?> node,
			final StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Trace for stack [outer, x, Sl, y] and a closing parenthesis: is(x, Sl, y) gives node n,
	 * outer.visitMultiplicativeExpressionOfAny(n) gives state S, and S.visitRPar(symbol) goes on,
	 * so the parenthesis closes over n rather than over y alone.
	 */
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		// The state beneath the left operand receives the reduced node; delivering it there drops
		// all three entries at once.
		final State outerState = leftStack.getPrev();
		// The reduction has to finish before the lookahead is replayed, because only the returned
		// state knows what the lookahead may do next.
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode())).visitRPar(
						symbol);
	}

	/**
	 * An Or lookahead ends the right operand, so x Sl y is grouped into one node before the Or is
	 * handled.
	 */
	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		final State outerState = leftStack.getPrev();
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode())).visitOr(
						symbol);
	}

	/**
	 * And is treated like Or: reduce first, then let the returned state take the And.
	 */
	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		final State outerState = leftStack.getPrev();
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode())).visitAnd(
						symbol);
	}

	/**
	 * For x Sl y Plus z the pair reduces before the Plus, so is(x, Sl, y) is the left side the
	 * Plus meets.
	 */
	@Override
	public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		final State outerState = leftStack.getPrev();
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode())).visitPlus(
						symbol);
	}

	@Override
	public State visitMinus(final Minus symbol)
			throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		final State outerState = leftStack.getPrev();
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode())).visitMinus(
						symbol);
	}

	/**
	 * A following Star also reduces the pending pair first, so x Sl y Star z groups from the left
	 * as (x Sl y) Star z.
	 */
	@Override
	public State visitStar(final Star symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		final State outerState = leftStack.getPrev();
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode())).visitStar(
						symbol);
	}

	/**
	 * A second Sl behaves the same: x Sl y Sl z reduces the first pair before the next Sl is
	 * handled.
	 */
	@Override
	public State visitSl(final Sl symbol) throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		final State outerState = leftStack.getPrev();
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode())).visitSl(
						symbol);
	}

	/**
	 * The Token annotated Named("%") follows the same reduce-then-replay path as the other
	 * operators.
	 */
	@Override
	public State visitToken$(final @Named("%") Token symbol)
			throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		final State outerState = leftStack.getPrev();
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode()))
				.visitToken$(symbol);
	}

	/**
	 * Returns the nodes deepest first: left operand, Sl symbol, right operand; Arrays.asList gives
	 * a fixed-size list, so callers cannot add or remove entries.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> stack() {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		return Arrays.<Object> asList(leftStack.getNode(),
				operatorStack.getNode(), getNode());
	}

}
