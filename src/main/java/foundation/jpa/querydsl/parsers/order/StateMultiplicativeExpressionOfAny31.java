/*
 * Holds one Querydsl Expression on top of the parser stack in a context that accepts only When,
 * Or, And, Plus and Minus as closing symbols. Each of those reduces the node through the previous
 * state's visitAdditiveExpressionOfAny and replays the symbol there. Star, Sl and the "%" token
 * push a new state above this one instead.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateMultiplicativeExpressionOfAny31 extends StackState<Expression<?>, State> {
	public StateMultiplicativeExpressionOfAny31(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		// When closes the expression. For x When, the node x becomes an additive expression under
		// prev before When itself is handled.
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitWhen(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitAnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State l_prev = getPrev();
		return l_prev.visitAdditiveExpressionOfAny(getNode()).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) {
		return new StateStar9(getFactory(), symbol, this);
	}
	@Override
	public State visitSl(Sl symbol) {
		return new StateSl9(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$9(getFactory(), symbol, this);
	}
	/**
	 * Exposes the single node this state holds, as a fixed-size list.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[] { getNode() });
	}
}
