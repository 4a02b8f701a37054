/*
 * Decides what to do with the lookahead once a left expression, a Plus and a right multiplicative
 * expression have been read. End, the "asc", "desc" and "nulls" tokens, Or, And, Comma, Plus and
 * Minus each reduce. The three entries are combined by the factory's is method and passed as an
 * additive expression to the state beneath the left operand, and then the same symbol is replayed
 * on the returned state. Star, Sl and the "%" token shift instead, pushing a new state on top of
 * this one.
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

public class StateMultiplicativeExpressionOfAny74 extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must hold the Plus and its prev the left expression; the generic type makes the
	 * two-step walk in each reduction type-checked.
	 */
	public StateMultiplicativeExpressionOfAny74(OrderRules factory, Expression<?> node, StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * At End for "a + b", this state holds b, prev_74 the Plus and prev_73 a; is(a, +, b) goes to
	 * prev_41, and End is re-sent so the state returned there can finish the input.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		State prev_41 = prev_73.getPrev();
		// End is not consumed here; without the replay the returned state would never see it.
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_74.getNode(), (Expression<?>)getNode())).visitEnd(symbol);
	}

	/**
	 * A following "asc" token closes the sum first, so the token follows the whole of "a + b"
	 * rather than b alone; "desc" below works the same way.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_74.getNode(), (Expression<?>)getNode())).visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_74.getNode(), (Expression<?>)getNode())).visitToken$$$$(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_74.getNode(), (Expression<?>)getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_74.getNode(), (Expression<?>)getNode())).visitAnd(symbol);
	}

	/**
	 * The "nulls" token likewise gets the finished sum beneath it.
	 */
	@Override
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_74.getNode(), (Expression<?>)getNode())).visitToken(symbol);
	}

	/**
	 * Comma reduces, so each comma-separated item is a complete additive expression by the time
	 * the comma is handled.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_74.getNode(), (Expression<?>)getNode())).visitComma(symbol);
	}

	/**
	 * Reducing before Plus is shifted gives left grouping: "a + b + c" becomes (a + b) + c.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_74.getNode(), (Expression<?>)getNode())).visitPlus(symbol);
	}

	/**
	 * For "a + b - c" the sum is built first, then the Minus is shifted on top of it.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_74.getNode(), (Expression<?>)getNode())).visitMinus(symbol);
	}

	/**
	 * Star shifts because it binds tighter: in "a + b * c", b stays here as the left operand of
	 * the product.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar4(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$4(getFactory(), symbol, this);
	}

	/**
	 * Returns left, Plus, right from bottom to top as a fixed-size list.
	 */
	public List<Object> stack() {
		StackState<Plus, StackState<Expression<?>, ? extends State>> prev_74 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_74.getPrev();
		return Arrays.asList(prev_73.getNode(), prev_74.getNode(), getNode());
	}

}
