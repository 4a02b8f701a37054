/*
 * Decides what to do with the lookahead once a left expression, a Minus and a right multiplicative
 * expression have been read. It matches the Plus state in the same context symbol for symbol. End,
 * "asc", "desc", "nulls", Or, And, Comma, Plus and Minus reduce through the factory's is method
 * into an additive expression given to the state beneath the left operand, and then the symbol is
 * replayed. Star, Sl and "%" shift onto the same StateStar4, StateSl4 and StateToken$$$$$4 states.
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

public class StateMultiplicativeExpressionOfAny75 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must hold the Minus and its prev the left expression; every reduction relies on exactly
	 * this depth.
	 */
	public StateMultiplicativeExpressionOfAny75(OrderRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * For "a - b" followed by End, is(a, -, b) is built from prev_73, prev_75 and this node,
	 * handed to prev_41, and End is then re-sent to the returned state.
	 */
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		// prev_73 is reached through the Minus state, so the left operand is the entry two below
		// this one.
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		State prev_41 = prev_73.getPrev();
		// The Minus object itself is passed as the middle argument, so the factory receives the
		// operator that joined the operands.
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_75.getNode(), (Expression<?>)getNode())).visitEnd(symbol);
	}

	/**
	 * An "asc" token after "a - b" gets the whole difference beneath it, not just b.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_75.getNode(), (Expression<?>)getNode())).visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_75.getNode(), (Expression<?>)getNode())).visitToken$$$$(symbol);
	}

	/**
	 * Or and And also close the difference before they are handled.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_75.getNode(), (Expression<?>)getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_75.getNode(), (Expression<?>)getNode())).visitAnd(symbol);
	}

	@Override
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_75.getNode(), (Expression<?>)getNode())).visitToken(symbol);
	}

	/**
	 * Comma ends the item: for "a - b, c" the difference is built before the comma is processed.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_75.getNode(), (Expression<?>)getNode())).visitComma(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_75.getNode(), (Expression<?>)getNode())).visitPlus(symbol);
	}

	/**
	 * Reducing before another Minus groups "a - b - c" as (a - b) - c; with 10, 4 and 3 that is 3
	 * rather than 9.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		State prev_41 = prev_73.getPrev();
		return prev_41.visitAdditiveExpressionOfAny(getFactory().is(prev_73.getNode(), prev_75.getNode(), (Expression<?>)getNode())).visitMinus(symbol);
	}

	/**
	 * Star shifts: "a - b * c" keeps b here so the product is formed before the subtraction.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar4(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl4(getFactory(), symbol, this);
	}

	/**
	 * The "%" token shifts as well, with this state as the prev of StateToken$$$$$4.
	 */
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$4(getFactory(), symbol, this);
	}

	/**
	 * Returns left, Minus, right from bottom to top in a fixed-size list.
	 */
	public List<Object> stack() {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_75 = getPrev();
		StackState<Expression<?>, ? extends State> prev_73 = prev_75.getPrev();
		return Arrays.asList(prev_73.getNode(), prev_75.getNode(), getNode());
	}

}
