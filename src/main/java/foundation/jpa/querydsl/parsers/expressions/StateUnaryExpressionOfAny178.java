/*
 * Implements one parser state whose top two stack entries are a Minus symbol and the expression
 * after it. On each lookahead it overrides, it takes the Minus entry from prev and the state
 * beneath it. It combines the Minus and the operand with the factory's two-argument is method and
 * delivers the result to that outer state as a unary expression. The lookahead is then replayed on
 * the state returned; this state's lookaheads include a closing parenthesis and Comma.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

// Reduces "Minus operand" to a unary expression, then passes the lookahead symbol on.
public class StateUnaryExpressionOfAny178 extends
		StackState<Expression<?>, StackState<Minus, ? extends State>> {

	/**
	 * prev must be the Minus entry; the state beneath it is the one that receives the unary node.
	 */
	public StateUnaryExpressionOfAny178(final SelectRules factory,
			final Expression<?> node,
			final StackState<Minus, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Trace for stack [outer, Minus, x] and a closing parenthesis: is(Minus, x) gives n,
	 * outer.visitUnaryExpressionOfAny(n) gives S, then S.visitRPar(symbol) carries on with n in
	 * place of the two entries.
	 */
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode()))
				.visitRPar(symbol);
	}

	/**
	 * Or ends the operand, so the Minus node is built before the Or is looked at.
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
	 * A Comma lookahead also completes the Minus node, so the returned state sees a whole unary
	 * node before the Comma.
	 */
	@Override
	public State visitComma(final Comma symbol)
			throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitComma(
				symbol);
	}

	@Override
	public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitPlus(
				symbol);
	}

	/**
	 * A second Minus as lookahead: Minus x Minus y reduces is(Minus, x) before the next Minus is
	 * handled, grouping as (Minus x) Minus y.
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
	 * Star lookahead: Minus x Star y reduces Minus x first, so the Minus applies to x alone.
	 */
	@Override
	public State visitStar(final Star symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitStar(
				symbol);
	}

	@Override
	public State visitSl(final Sl symbol) throws UnexpectedInputException {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		final State outerState = operatorStack.getPrev();
		return outerState.visitUnaryExpressionOfAny(
				getFactory().is(operatorStack.getNode(), getNode())).visitSl(
				symbol);
	}

	/**
	 * The Named("%") Token is replayed on the returned state just like the symbols above.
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
	 * Returns the Minus node and then the operand, deepest first, in a fixed-size list.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> stack() {
		final StackState<Minus, ? extends State> operatorStack = getPrev();
		return Arrays.<Object> asList(operatorStack.getNode(), getNode());
	}

}
