/*
 * Parser state for the right-hand multiplicative expression of a binary plus in a context where a
 * closing parenthesis, Or or And may follow, unlike StateMultiplicativeExpression25, which reduces
 * on Comma. Those tokens and a further Plus or Minus reduce the three stacked nodes (left operand,
 * Plus, this node) through the factory's is method into one additive expression for the state
 * beneath the operand. The token is then replayed on the state that call returns. Star, Sl and the
 * percent-named token shift into StateStar6, StateSl6 and StateToken6, so they bind tighter than
 * the plus.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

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

public class StateMultiplicativeExpression28 extends StackState<Expression, StackState<Plus, StackState<Expression, ? extends State>>> {

	public StateMultiplicativeExpression28 (final GroupFactory factory, final Expression node, final StackState<Plus, StackState<Expression, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Each reduce method walks the same three links: getPrev gives the Plus state, its prev gives
	 * the left operand, and that one's prev is the state that receives the combined expression.
	 */
	@Override
	public State visitRPar (final RPar symbol) throws UnexpectedInputException {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		final var outerState = operandState.getPrev();
		return outerState.visitAdditiveExpression(getFactory().is(operandState.getNode(), operationState.getNode(), getNode())).visitRPar(symbol);
	}

	/**
	 * For 'a + b or c' the sum a + b is formed before the returned state sees Or, so the logical
	 * operator takes the whole sum as its left side.
	 */
	@Override
	public State visitOr (final Or symbol) throws UnexpectedInputException {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		final var outerState = operandState.getPrev();
		return outerState.visitAdditiveExpression(getFactory().is(operandState.getNode(), operationState.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd (final And symbol) throws UnexpectedInputException {
		final var operationState = getPrev();
		final var operandState = operationState.getPrev();
		final var outerState = operandState.getPrev();
		return outerState.visitAdditiveExpression(getFactory().is(operandState.getNode(), operationState.getNode(), getNode())).visitAnd(symbol);
	}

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
	public State visitStar (final Star symbol) {
		return new StateStar6(getFactory(), symbol, this);
	}

	@Override
	public State visitSl (final Sl symbol) {
		return new StateSl6(getFactory(), symbol, this);
	}

	@Override
	public State visitToken (@Named("%")final Token symbol) {
		return new StateToken6(getFactory(), symbol, this);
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
