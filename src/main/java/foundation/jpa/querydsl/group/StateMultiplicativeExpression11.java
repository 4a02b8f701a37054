/*
 * Parser state for a multiplicative expression where a closing parenthesis, Or, And, plus or minus
 * may follow, as its token set shows. Those tokens reduce: the predecessor receives the node
 * through visitAdditiveExpression, and the returned state is then given the same token. Star, Sl
 * and the percent-named token shift into StateStar6, StateSl6 and StateToken6, the same targets
 * StateMultiplicativeExpression28 uses.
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

public class StateMultiplicativeExpression11 extends StackState<Expression, State> {

	public StateMultiplicativeExpression11 (final GroupFactory factory, final Expression node, final State prev) {
		super(factory, node, prev);
	}

	/**
	 * In 'x * y)' the product is handed up as an additive expression before the returned state
	 * deals with the parenthesis.
	 */
	@Override
	public State visitRPar (final RPar symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitRPar(symbol);
	}

	@Override
	public State visitOr (final Or symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd (final And symbol) throws UnexpectedInputException {
		final var outerState = getPrev();
		return outerState.visitAdditiveExpression(getNode()).visitAnd(symbol);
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

	/**
	 * Only the node itself is listed; the predecessor is not read here.
	 */
	public List<Object> stack () {
		return Arrays.asList(
			getNode()
		);
	}

}
