/*
 * Decides what to do with the lookahead once a left expression, a Minus and a right multiplicative
 * expression have been read. For Equal, ExclEqual, Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual,
 * RPar, Or, And, Plus and Minus it reduces. It pops all three entries, builds one node with the
 * factory's is method, hands that node as an additive expression to the state under the left
 * operand, and replays the same symbol on the state that comes back. For Star, Sl and the "%"
 * token it shifts instead, pushing a new state whose prev is this one, so those operators bind
 * tighter than the subtraction.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after reading "expression - multiplicative expression". The stack holds
 * three entries: the left expression, the Minus symbol, and the right expression held by this
 * state. The generic type of the previous state records that layout.
 */
public class StateMultiplicativeExpressionOfAny59 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {

	/**
	 * Node is the right operand; prev must be the state holding the Minus, and its prev the state
	 * holding the left expression, which the nested generic type checks at compile time so each
	 * reduction can walk two links back.
	 */
	public StateMultiplicativeExpressionOfAny59(OrderRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Reduction on Equal, e.g. "a - b = c": at "=" this state holds b, prev_59 holds the Minus and
	 * prev_58 holds a; is(a, -, b) goes to prev_37 and Equal is replayed on the result, so the
	 * comparison gets "a - b" as one operand.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		// prev_37 is the state that was current before the left operand was pushed; continuing
		// from it drops these three stack entries.
		State prev_37 = prev_58.getPrev();
		// The symbol is not consumed here, so it must be visited on the state returned by
		// visitAdditiveExpressionOfAny, which decides whether Equal may follow an additive
		// expression at that point.
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitExclEqual(symbol);
	}

	/**
	 * Is, Not, In and Tilda also close the subtraction before they are handled, so "a - b" becomes
	 * the left side of whatever they start.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitTilda(symbol);
	}

	/**
	 * Gt, Lt, GtEqual and LtEqual reduce the same way, so here the subtraction is built before the
	 * comparison symbol is handled.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitLtEqual(symbol);
	}

	/**
	 * RPar reduces first, so inside "(a - b)" the subtraction is complete before the state below
	 * sees the closing parenthesis.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitRPar(symbol);
	}

	/**
	 * Or and And end the subtraction as well, so their operands are whole additive expressions.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitAnd(symbol);
	}

	/**
	 * Reducing before Plus is shifted gives left grouping: "a - b + c" becomes (a - b) + c, not a
	 * - (b + c).
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitPlus(symbol);
	}

	/**
	 * Likewise "a - b - c" groups as (a - b) - c, and the grouping changes the value: with 10, 4
	 * and 3 it gives 3, not 9.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		State prev_37 = prev_58.getPrev();
		return prev_37.visitAdditiveExpressionOfAny(getFactory().is(prev_58.getNode(), prev_59.getNode(), (Expression<?>)getNode())).visitMinus(symbol);
	}

	/**
	 * Shift: Star binds tighter, so for "a - b * c" b stays on the stack as the left operand of
	 * the product, with a and the Minus kept beneath it until the product is built.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar3(getFactory(), symbol, this);
	}

	/**
	 * Sl shifts like Star, keeping this state underneath the new one.
	 */
	@Override
	public State visitSl(Sl symbol) {
		return new StateSl3(getFactory(), symbol, this);
	}

	/**
	 * The token named "%" shifts too; StateToken$$$$$3 takes this state as prev, so the three
	 * entries stay in place.
	 */
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		return new StateToken$$$$$3(getFactory(), symbol, this);
	}

	/**
	 * Lists the three values from bottom to top: left expression, Minus symbol, right expression;
	 * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
	 */
	public List<Object> stack() {
		StackState<Minus, StackState<Expression<?>, ? extends State>> prev_59 = getPrev();
		StackState<Expression<?>, ? extends State> prev_58 = prev_59.getPrev();
		return Arrays.asList(prev_58.getNode(), prev_59.getNode(), getNode());
	}

}
