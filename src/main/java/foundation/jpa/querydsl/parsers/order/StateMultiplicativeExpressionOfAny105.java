/*
 * Shift-or-reduce state for a multiplicative expression in a position where Else and When can
 * follow it. Comparisons, Else, When, Or, And, Plus and Minus each reduce the node to an additive
 * expression through the predecessor, then replay the symbol on the returned state. Star, Sl and
 * "%" shift into the 20-numbered states with this state beneath them. End, comma and the asc, desc
 * and nulls tokens are not overridden here, so the node cannot close a sort item directly from
 * this state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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

/**
 * Parser state holding a multiplicative expression. Multiplicative operators are shifted,
 * any other accepted symbol reduces the node to an additive expression first.
 */
public class StateMultiplicativeExpressionOfAny105 extends StackState<Expression<?>, State> {

	/**
	 * Node and predecessor are stored by StackState; every reducing method below reads them back
	 * to rebuild the stack one level up.
	 */
	public StateMultiplicativeExpressionOfAny105(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * Equality binds looser than a product, so for a * b = c the node becomes additive first and
	 * Equal is replayed on the returned state.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitIn(symbol);
	}

	/**
	 * The tilde operator follows the same reduce-then-replay path as the other comparisons.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitLtEqual(symbol);
	}

	/**
	 * Else ends the current operand, so the product is reduced before the keyword is handled. For
	 * a * b else c, the node a * b goes to the predecessor as additive and the Else is replayed on
	 * the state it returns.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitElse(symbol);
	}

	/**
	 * When also ends the operand, so it takes the same path as Else and the node is complete
	 * before the next branch starts.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return this.getPrev().visitAdditiveExpressionOfAny(this.getNode()).visitAnd(symbol);
	}

	/**
	 * Plus reduces instead of shifting, so a * b + c groups as (a * b) + c.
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
	 * Shift into StateStar20 with this state as predecessor, so the product stays on the stack as
	 * the left operand.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar20(this.getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl20(this.getFactory(), symbol, this);
	}

	/**
	 * The "%" token shifts like Star and Sl, and no reduction happens before it.
	 */
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$20(this.getFactory(), symbol, this);
	}

	/**
	 * The node is this state's only stack entry.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}
}
