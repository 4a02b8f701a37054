/*
 * Reduces a string on top of the parse stack through OrderRules.is when the next symbol is a
 * comparison, "is", "not", "in", tilda, When, or an operator that continues an expression. Each
 * handler first gets the state beneath, passes it the object built from the string via
 * visitObject, and then sends the unchanged lookahead to the state that call returns. When is in
 * the lookahead set and Else is not, which separates this state from the string state that accepts
 * both. A symbol with no override here gets whatever handling StackState and State provide.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

// Each lookahead reduces the string node through the factory and hands the symbol on to the previous state.
public class StateString2 extends StackState<java.lang.String, State> {
	
	/**
	 * The stored node is the string on top of the stack; prev is the state below it that takes in
	 * its reduced form.
	 */
	public StateString2(OrderRules factory, java.lang.String node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
	}
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
	}
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
	}
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
	}
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
	}
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
	}
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
	}
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
	}
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
	}
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
	}
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
	}
	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitToken$$$$$(symbol);
	}
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
	}
	
	/**
	 * Returns a fixed-size list of exactly one element, the string node, e.g. ["age"].
	 */
	public java.util.List<Object> stack() {
		return java.util.Arrays.asList(new Object[]{getNode()});
	}
}
