/*
 * Parser state that holds one expression recognized at multiplicative level, with prev typed only
 * as State. A lookahead that cannot extend a product causes a reduction: the same node is handed
 * to prev as an additive expression, and the lookahead is replayed on the state that call returns.
 * This covers comparisons, is, not, in, tilde, and, or, plus, minus, comma, the "as" token and end
 * of input. Star, Sl and the "%" token shift instead, pushing a new state above this one so those
 * operators bind before any additive step. Lookahead without an override here gets the behaviour
 * inherited from StackState.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.parser.UnexpectedInputException;

public class StateMultiplicativeExpressionOfAny1 extends StackState<com.querydsl.core.types.Expression<?>, State> {
	public StateMultiplicativeExpressionOfAny1(SelectRules factory, com.querydsl.core.types.Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(foundation.rpg.common.symbols.Equal symbol) throws UnexpectedInputException {
		// The reduction starts from prev rather than this because this state is popped, and its
		// node is fed into prev's transition for additive expressions.
		State prev = getPrev();
		// Trace for a = b: with a held here and Equal arriving,
		// prev.visitAdditiveExpressionOfAny(a) returns a new state, and Equal is then dispatched
		// to it. An UnexpectedInputException from either call propagates to the caller.
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(foundation.rpg.common.symbols.ExclEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(foundation.rpg.common.symbols.Is symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitIs(symbol);
	}

	@Override
	public State visitNot(foundation.rpg.common.symbols.Not symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitNot(symbol);
	}

	@Override
	public State visitIn(foundation.rpg.common.symbols.In symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitIn(symbol);
	}

	@Override
	public State visitTilda(foundation.rpg.common.symbols.Tilda symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitTilda(symbol);
	}

	@Override
	public State visitGt(foundation.rpg.common.symbols.Gt symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitGt(symbol);
	}

	@Override
	public State visitLt(foundation.rpg.common.symbols.Lt symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(foundation.rpg.common.symbols.GtEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(foundation.rpg.common.symbols.LtEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitLtEqual(symbol);
	}

	@Override
	public State visitEnd(foundation.rpg.parser.End symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// End of input also reduces first, so an expression that ends in this state is folded into
		// an additive expression before the end marker reaches the outer states.
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitEnd(symbol);
	}

	@Override
	public State visitToken(@foundation.rpg.parser.Named("as") foundation.rpg.parser.Token symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// The "as" token is a generic Token told apart by its @Named value, and it reduces like
		// the symbol methods above.
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitToken(symbol);
	}

	@Override
	public State visitOr(foundation.rpg.common.symbols.Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(foundation.rpg.common.symbols.And symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitAnd(symbol);
	}

	@Override
	public State visitPlus(foundation.rpg.common.symbols.Plus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// Plus reduces instead of shifting: in a + b, a is first lifted to an additive expression,
		// and the state returned by prev, not this one, receives the plus.
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitPlus(symbol);
	}

	@Override
	public State visitMinus(foundation.rpg.common.symbols.Minus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// A minus after a product is also handed on after reduction, so in a * b - c the product
		// is finished before the minus is read.
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitMinus(symbol);
	}

	@Override
	public State visitComma(foundation.rpg.common.symbols.Comma symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// A comma ends the expression just as the operators above do, by reducing and then
		// replaying the comma.
		return prev.visitAdditiveExpressionOfAny((com.querydsl.core.types.Expression<?>) getNode()).visitComma(symbol);
	}

	@Override
	public State visitStar(foundation.rpg.common.symbols.Star symbol) {
		// Shifting keeps this state on the stack under the operator: for a * b, StateStar1 holds
		// the star and has this state, holding a, as its prev.
		return new StateStar1(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(foundation.rpg.common.symbols.Sl symbol) {
		return new StateSl1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@foundation.rpg.parser.Named("%") foundation.rpg.parser.Token symbol) {
		// The "%" operator arrives as a generic Token told apart by its @Named value and, like
		// Star and Sl, shifts rather than reduces.
		return new StateToken$1(getFactory(), symbol, this);
	}

	/**
	 * Returns only this expression.
	 */
	public java.util.List<java.lang.Object> stack() {
		// The list has one entry because prev is typed only as State, so no node below this one
		// can be read from here.
		return  java.util.Arrays.<java.lang.Object>asList((com.querydsl.core.types.Expression<?>) getNode());
	}
}
