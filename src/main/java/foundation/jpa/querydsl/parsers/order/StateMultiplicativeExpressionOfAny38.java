/*
 * Holds the right-hand Expression of a pending Plus, with the stack below it shaped as Expression,
 * then Plus, then this node. On any of its closing symbols it pops all three entries together. It
 * passes the left node, the Plus and this node to the factory's is method, hands the result to the
 * state below the left node as an additive expression, and replays the symbol on the state
 * returned. Star, Sl and the "%" token are shifted instead, so a multiplicative chain on the right
 * finishes before the sum is built.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The generic prev type fixes the stack shape at compile time. Directly below is a state holding a
 * Plus, and below that a state holding an Expression. That is why getPrev().getPrev() needs no
 * casts.
 */
public class StateMultiplicativeExpressionOfAny38
		extends StackState<Expression<?>, StackState<Plus, StackState<Expression<?>, ? extends State>>> {
	public StateMultiplicativeExpressionOfAny38(OrderRules factory, Expression<?> node,
			StackState<Plus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Trace for x + y followed by Equal. l_prev holds the Plus, p1 holds x, this node is y,
		// and p2 is the state under x. The call is(x, Plus, y) builds one value from the three. p2
		// takes that value as an additive expression, and Equal is replayed on the state p2
		// returns.
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		// p2, not l_prev or p1, receives the result, because the three entries x, Plus and y are
		// replaced together by the single value.
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitEqual(symbol);
	}
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitExclEqual(symbol);
	}
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitIs(symbol);
	}
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitNot(symbol);
	}
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitIn(symbol);
	}
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitTilda(symbol);
	}
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitGt(symbol);
	}
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitLt(symbol);
	}
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitGtEqual(symbol);
	}
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitLtEqual(symbol);
	}
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitWhen(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitAnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		State p2 = p1.getPrev();
		return p2
				.visitAdditiveExpressionOfAny(getFactory().is(p1.getNode(), l_prev.getNode(), getNode()))
				.visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) {
		return new StateStar2(getFactory(), symbol, this);
	}
	@Override
	public State visitSl(Sl symbol) {
		return new StateSl2(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) {
		// The "%" token is shifted into its own state, exactly as Star and Sl are.
		return new StateToken$$$$$2(getFactory(), symbol, this);
	}
	public List<Object> stack() {
		// This state reports three stack entries in bottom-to-top order: the left node, the Plus
		// and this node.
		StackState<Plus, StackState<Expression<?>, ? extends State>> l_prev = getPrev();
		StackState<Expression<?>, ? extends State> p1 = l_prev.getPrev();
		return Arrays.asList(new Object[] { p1.getNode(), l_prev.getNode(), getNode() });
	}
}
