/*
 * Parser state for the right-hand multiplicative expression of a binary minus, reached with an
 * operand state, then the Minus state, then this one on the stack. A closing parenthesis, Plus,
 * Minus or Comma triggers a reduction that reads the three nodes in source order and combines them
 * through the factory's is method. The result goes to the state below the operand as an additive
 * expression, and the returned state then processes the same token. Star, Sl and the percent-named
 * token shift into the same StateStar5, StateSl5 and StateToken5 states the plus variant uses.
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

public class StateMultiplicativeExpression26 extends StackState<Expression, StackState<Minus, StackState<Expression, ? extends State>>> {

	public StateMultiplicativeExpression26 (final GroupFactory factory, final Expression node, final StackState<Minus, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar (final RPar symbol) throws UnexpectedInputException {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		final var outerState = operandState.getPrev();
		return outerState.visitAdditiveExpression(getFactory().is(operandState.getNode(), operationState.getNode(), getNode())).visitRPar(symbol);
	}

	@Override
	public State visitPlus (final Plus symbol) throws UnexpectedInputException {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		final var outerState = operandState.getPrev();
		return outerState.visitAdditiveExpression(getFactory().is(operandState.getNode(), operationState.getNode(), getNode())).visitPlus(symbol);
	}

	/**
	 * For 'a - b - c' the second minus reduces a - b first, so subtraction groups to the left as
	 * (a - b) - c rather than a - (b - c).
	 */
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

	/**
	 * The order here is left operand, Minus, right operand, matching the argument order given to
	 * the factory.
	 */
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
