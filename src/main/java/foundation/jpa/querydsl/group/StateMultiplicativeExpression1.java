/*
 * Parser state holding a multiplicative expression whose predecessor can be any state; an
 * end-of-input, plus, minus or comma lookahead reduces it. Reducing hands the node to the
 * predecessor as an additive expression and then replays the same lookahead on the state that call
 * returns. Star, Sl and the percent-named token shift instead, keeping the node on the stack as
 * the left operand of an operator that binds tighter than plus or minus.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpression1 extends StackState<Expression, State> {

	public StateMultiplicativeExpression1 (final GroupFactory factory, final Expression node, final State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEnd (final End symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitEnd(symbol);
	}

	@Override
	public State visitPlus (final Plus symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitPlus(symbol);
	}

	@Override
	public State visitMinus (final Minus symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitMinus(symbol);
	}

	@Override
	public State visitComma (final Comma symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitComma(symbol);
	}

	/**
	 * For 'a * b' the star shifts here, so the product is built before any reduction to an
	 * additive expression.
	 */
	@Override
	public State visitStar (final Star symbol) {
		return new StateStar1(getFactory(), symbol, this);
	}

	@Override
	public State visitSl (final Sl symbol) {
		return new StateSl1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken (@Named("%")final Token symbol) {
		return new StateToken1(getFactory(), symbol, this);
	}

	public List<Object> stack () {
		return Arrays.asList(
			getNode()
		);
	}

}
