/*
 * Parser state for the right-hand multiplicative expression of a binary plus, with the left
 * operand's state two links below. On a closing parenthesis, Plus, Minus or Comma it reduces: it
 * walks back through the Plus state and the operand state to the state underneath. It passes the
 * left operand, the Plus and this node to the factory's is method, gives that result to the outer
 * state as an additive expression, then replays the token. Star, Sl and the percent-named token
 * shift.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpression25 extends StackState<Expression, StackState<Plus, StackState<Expression, ? extends State>>> {

	public StateMultiplicativeExpression25 (final GroupFactory factory, final Expression node, final StackState<Plus, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar (final RPar symbol) throws UnexpectedInputException {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		final var outerState = operandState.getPrev();
		return outerState.visitAdditiveExpression(getFactory().is(operandState.getNode(), operationState.getNode(), getNode())).visitRPar(symbol);
	}

	/**
	 * Reducing on a following Plus makes addition left-associative: for 'a + b + c' the second
	 * plus first turns a, +, b into one expression, and only then does the returned state handle
	 * that plus.
	 */
	@Override
	public State visitPlus (final Plus symbol) throws UnexpectedInputException {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		final var outerState = operandState.getPrev();
		return outerState.visitAdditiveExpression(getFactory().is(operandState.getNode(), operationState.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus (final Minus symbol) throws UnexpectedInputException {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		final var outerState = operandState.getPrev();
		return outerState.visitAdditiveExpression(getFactory().is(operandState.getNode(), operationState.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitComma (final Comma symbol) throws UnexpectedInputException {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		final var outerState = operandState.getPrev();
		return outerState.visitAdditiveExpression(getFactory().is(operandState.getNode(), operationState.getNode(), getNode())).visitComma(symbol);
	}

	/**
	 * Shifting here means 'a + b * c' keeps a and + on the stack while b * c is parsed, so the
	 * product becomes the right operand.
	 */
	@Override
	public State visitStar (final Star symbol) {
		return new StateStar5(getFactory(), symbol, this);
	}

	@Override
	public State visitSl (final Sl symbol) {
		return new StateSl5(getFactory(), symbol, this);
	}

	@Override
	public State visitToken (@Named("%")final Token symbol) {
		return new StateToken5(getFactory(), symbol, this);
	}

	public List<Object> stack () {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		return Arrays.asList(
			operandState.getNode(),
			operationState.getNode(),
			getNode()
		);
	}

}
