/*
 * Parser state on top of three frames (a left expression, a Minus, and a right multiplicative
 * expression) that either keeps extending the right operand or combines the three. Star, Sl and
 * the "%" token shift, so the right operand grows before the three frames are combined. Else,
 * When, Or, And, Plus and Minus reduce: getFactory().is receives the left node, the Minus and the
 * right node. The result goes as an additive expression to the state below the left-expression
 * frame, and the same symbol is replayed on what that returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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

/**
 * The nested generic type records that the predecessor is a Minus frame sitting on an Expression
 * frame. This lets the handlers walk two levels down without casts.
 */
public class StateMultiplicativeExpressionOfAny200
		extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

	public StateMultiplicativeExpressionOfAny200(
			QueryRules factory,
			Expression<?> node,
			StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Each reducing handler climbs getPrev twice, first to the Minus frame and then to the
	 * left-expression frame, whose own predecessor receives the combined node.
	 */
	@Override
	public State visitElse(Else symbol)
			throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State previous = leftState.getPrev();
		// The combined node stands in for all three frames, so the replayed symbol reaches the
		// state beneath them.
		return previous
				.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
				.visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol)
			throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State previous = leftState.getPrev();
		return previous
				.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
				.visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol)
			throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State previous = leftState.getPrev();
		return previous
				.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol)
			throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State previous = leftState.getPrev();
		return previous
				.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
				.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol)
			throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State previous = leftState.getPrev();
		return previous
				.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
				.visitPlus(symbol);
	}

	/**
	 * Reducing on Minus before it is shifted makes a chain group to the left: for a - b - c, a - b
	 * is combined first and becomes the left side of the second Minus.
	 */
	@Override
	public State visitMinus(Minus symbol)
			throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State previous = leftState.getPrev();
		return previous
				.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
				.visitMinus(symbol);
	}

	/**
	 * Shifting here leaves all three frames in place, so for a - b * c the product b * c is built
	 * before the Minus frame is reduced.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar30(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl30(getFactory(), symbol, this);
	}

	/**
	 * The token annotated as "%" shifts like Star and Sl.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol) {
		return new StateToken30(getFactory(), symbol, this);
	}

	/**
	 * The returned list has three elements, in order: the left expression, the Minus symbol and
	 * the right expression.
	 */
	public List<Object> stack() {
		// Walks down the same two frames as the reducing handlers to read the left operand and the
		// Minus symbol.
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		return Arrays.asList(
				leftState.getNode(),
				minusState.getNode(),
				getNode());
	}
}
