/*
 * Shift-or-reduce state for a multiplicative expression whose reducing followers are only Then,
 * Or, And, Plus and Minus. Each of these reduces the node to an additive expression through the
 * predecessor and replays the symbol on the returned state. Star, Sl and "%" shift into the
 * 21-numbered states, keeping this state and its node beneath them.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding a multiplicative expression. Multiplicative operators are shifted,
 * any other accepted symbol reduces the node to an additive expression first.
 */
public class StateMultiplicativeExpressionOfAny109 extends StackState<Expression<?>, State> {

	public StateMultiplicativeExpressionOfAny109(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * Then closes the operand. For a * b then c the product is reduced first, so the predecessor
	 * treats a * b as one expression.
	 */
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitThen(symbol);
	}

	/**
	 * A logical operator needs the full arithmetic operand, so the product is reduced before Or is
	 * handled.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitAnd(symbol);
	}

	/**
	 * Plus makes the node the left operand of an addition rather than extending the product.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitMinus(symbol);
	}

	/**
	 * Shift: StateStar21 holds this state as its predecessor, so the node stays on the stack as
	 * the left operand.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar21(this.getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl21(this.getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$21(this.getFactory(), symbol, this);
	}

	/**
	 * Returns the node as this state's single stack entry.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}
}
