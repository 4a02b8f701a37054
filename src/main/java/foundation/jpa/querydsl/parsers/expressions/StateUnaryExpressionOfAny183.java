/*
 * Implements another parser state holding a Minus symbol over an expression, reduced the same way
 * as a unary expression. The factory's two-argument is method combines the Minus entry from prev
 * with this state's node. The state beneath the Minus receives the result, and the lookahead is
 * then replayed on the state that call returns. Its lookahead set covers comparison symbols, Is,
 * Not, In, Tilda, Else and When besides the arithmetic and logical ones, and it overrides neither
 * a closing parenthesis nor Comma. Since no lookahead is consumed, each replay lets the returned
 * state choose its next step.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces "Minus operand" to a unary expression, then passes the lookahead symbol on.
public class StateUnaryExpressionOfAny183 extends
		StackState<Expression<?>, StackState<Minus, ? extends State>> {

	/**
	 * prev must be the Minus entry directly below the operand; every visit method reads it and the
	 * state beneath it.
	 */
	public StateUnaryExpressionOfAny183(final SelectRules factory,
			final Expression<?> node,
			final StackState<Minus, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Trace for stack [outer, Minus, x] and Equal: is(Minus, x) gives n,
	 * outer.visitUnaryExpressionOfAny(n) gives S, and S.visitEqual(symbol) continues, so the
	 * comparison takes n, not bare x, as its left side.
	 */
	@Override
	public State visitEqual(final Equal symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode()))
				.visitEqual(symbol);
	}

	/**
	 * ExclEqual is handled like Equal: reduce the two entries, then replay.
	 */
	@Override
	public State visitExclEqual(final ExclEqual symbol)
			throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitExclEqual(
				symbol);
	}

	/**
	 * Is after the operand still reduces first, so the Is follows the whole Minus node.
	 */
	@Override
	public State visitIs(final Is symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitIs(
				symbol);
	}

	/**
	 * A Not lookahead closes the operand before it is replayed, so the Not is never attached to x
	 * alone.
	 */
	@Override
	public State visitNot(final Not symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitNot(
				symbol);
	}

	/**
	 * In likewise meets the completed unary node, not the bare operand.
	 */
	@Override
	public State visitIn(final In symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitIn(
				symbol);
	}

	/**
	 * Tilda is replayed after the same reduction.
	 */
	@Override
	public State visitTilda(final Tilda symbol)
			throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitTilda(
				symbol);
	}

	/**
	 * Gt here, and Lt, GtEqual and LtEqual below, all reduce the same two entries before passing
	 * the comparison symbol on.
	 */
	@Override
	public State visitGt(final Gt symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitGt(
				symbol);
	}

	@Override
	public State visitLt(final Lt symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitLt(
				symbol);
	}

	/**
	 * GtEqual follows the Gt path unchanged.
	 */
	@Override
	public State visitGtEqual(final GtEqual symbol)
			throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitGtEqual(
				symbol);
	}

	/**
	 * LtEqual follows the Lt path unchanged.
	 */
	@Override
	public State visitLtEqual(final LtEqual symbol)
			throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitLtEqual(
				symbol);
	}

	/**
	 * Else ends the operand too, so the expression before it is complete when the returned state
	 * sees the Else.
	 */
	@Override
	public State visitElse(final Else symbol)
			throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitElse(
				symbol);
	}

	/**
	 * When is passed on after the reduction in the same way.
	 */
	@Override
	public State visitWhen(final When symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitWhen(
				symbol);
	}

	/**
	 * Or, and And after it, reduce before they are replayed, so the Minus binds tighter than
	 * either.
	 */
	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitOr(
				symbol);
	}

	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitAnd(
				symbol);
	}

	/**
	 * Minus x Plus y groups as (Minus x) Plus y, since the pair reduces before the Plus is
	 * handled.
	 */
	@Override
	public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitPlus(
				symbol);
	}

	/**
	 * A Minus lookahead reduces the pending Minus entry first; the new Minus is then handled by
	 * the returned state.
	 */
	@Override
	public State visitMinus(final Minus symbol)
			throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitMinus(
				symbol);
	}

	/**
	 * Star does not extend the operand: Minus x Star y reduces Minus x before the Star.
	 */
	@Override
	public State visitStar(final Star symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitStar(
				symbol);
	}

	/**
	 * Sl is handled like Star.
	 */
	@Override
	public State visitSl(final Sl symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitSl(
				symbol);
	}

	/**
	 * The Named("%") Token takes the same reduce-then-replay path.
	 */
	@Override
	public State visitToken$(final @Named("%") Token symbol)
			throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitToken$(
				symbol);
	}

	/**
	 * Returns the Minus node and then the operand, deepest first, as a fixed-size list.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> stack() {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		return Arrays.<Object> asList(operatorStack.getNode(), getNode());
	}

}
