/*
 * Shift-or-reduce state for a multiplicative expression with a narrower set of followers than the
 * other states of this kind. End of input, asc, desc, nulls, comma, Or, And, Plus and Minus reduce
 * the node to an additive expression through the predecessor and replay the symbol on the returned
 * state. Star, Sl and "%" shift into StateStar4, StateSl4 and StateToken$$$$$4 with this state
 * beneath them. No comparison symbol is overridden here, so comparisons after a product in this
 * position get the base-class handling.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state holding a multiplicative expression. Multiplicative operators are shifted,
 * any other accepted symbol reduces the node to an additive expression first.
 */
public class StateMultiplicativeExpressionOfAny10 extends StackState<Expression<?>, State> {

	/**
	 * Stores the built product and the state under it; the shift methods later pass this instance
	 * as the new state's predecessor.
	 */
	public StateMultiplicativeExpressionOfAny10(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * This state does not finish the parse itself; at End it only hands the node down and lets the
	 * returned state handle End.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitEnd(symbol);
	}

	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitToken$$$$(symbol);
	}

	/**
	 * A logical operator needs the whole arithmetic operand, so Or and And reduce the product
	 * first.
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
	 * The nulls token closes the sort expression, so the product is reduced before the token is
	 * replayed.
	 */
	@Override
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitToken(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitComma(symbol);
	}

	/**
	 * For a * b + c the node a * b becomes additive here, and the returned state then shifts the
	 * Plus.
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
	 * Shifting keeps the node on the stack as the left operand of the new operator.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar4(this.getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl4(this.getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$4(this.getFactory(), symbol, this);
	}

	/**
	 * Exposes the node as this state's single stack entry.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}
}
