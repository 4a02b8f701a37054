/*
 * Implements one parser state whose top three stack entries are a left expression, a Token
 * operator and a right expression. Each overridden visit method reads the Token entry from prev
 * and the left operand below it. It builds one node with the factory's three-argument is method
 * and passes that node, as a multiplicative expression, to the state under the left operand. The
 * same lookahead is then replayed on the state that call returns. Nothing is shifted here, so the
 * returned state alone decides the next step.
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

// Reduces "left Token right" to a multiplicative expression, then passes the lookahead symbol on.
public class StateUnaryExpressionOfAny169
		extends
		StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must be the Token entry resting on the left operand's entry; each visit method and
	 * stack() depend on that two-level shape.
	 */
	public StateUnaryExpressionOfAny169(
			final SelectRules factory,
			final Expression<?> node,
			final StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Trace for stack [outer, x, Token t, y] and a closing parenthesis: is(x, t, y) gives n,
	 * outer.visitMultiplicativeExpressionOfAny(n) gives S, then S.visitRPar(symbol) runs, so the
	 * parenthesis sees n as one operand.
	 */
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		// The operator kept in this entry is the Token object itself, passed unchanged to the
		// factory.
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		// Three entries are removed by handing the result to the state found under the left
		// operand.
		final State outerState = leftStack.getPrev();
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode())).visitRPar(
						symbol);
	}

	/**
	 * Or closes the right operand, so x t y is reduced before the Or is looked at.
	 */
	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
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
	 * And takes the same path as Or.
	 */
	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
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
	 * Plus after x t y reduces the pair first, so the Plus is applied to the whole product node.
	 */
	@Override
	public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		final State outerState = leftStack.getPrev();
		return outerState
				.visitMultiplicativeExpressionOfAny(
						getFactory().is(leftStack.getNode(),
								operatorStack.getNode(), getNode())).visitPlus(
						symbol);
	}

	/**
	 * Minus as lookahead mirrors Plus.
	 */
	@Override
	public State visitMinus(final Minus symbol)
			throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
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
	 * Star does not extend the right operand: x t y Star z reduces x t y before the Star is
	 * handled, grouping from the left.
	 */
	@Override
	public State visitStar(final Star symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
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
	 * Sl likewise completes the pending pair before it is replayed.
	 */
	@Override
	public State visitSl(final Sl symbol) throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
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
	 * Even a Token lookahead annotated Named("%"), the same class as this state's operator,
	 * reduces the pending pair first, so x t y t2 z groups as (x t y) t2 z.
	 */
	@Override
	public State visitToken$(final @Named("%") Token symbol)
			throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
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
	 * Lists left operand, Token operator and right operand, deepest first, in a fixed-size list.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> stack() {
		final StackState<Token, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		final StackState<Expression<?>, ? extends State> leftStack = operatorStack
				.getPrev();
		return Arrays.<Object> asList(leftStack.getNode(),
				operatorStack.getNode(), getNode());
	}

}
