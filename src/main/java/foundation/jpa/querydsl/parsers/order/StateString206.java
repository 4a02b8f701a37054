/*
 * Reduces a string on top of the parse stack to the object from OrderRules.is when the lookahead
 * is Else, When, a logical or arithmetic operator, "%" or dot. Each handler takes the state
 * beneath and passes it the reduced object with visitObject. It then gives the same lookahead to
 * the state that call returns, so that state, not this one, processes the symbol. The lookahead
 * set has the case keywords but no comparisons.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

// Each lookahead reduces the string node through the factory and hands the symbol on to the previous state.
public class StateString206 extends StackState<java.lang.String, State> {
	
	/**
	 * Node is the string just pushed; prev is the state that will receive its reduced object.
	 */
	public StateString206(OrderRules factory, java.lang.String node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitElse(symbol);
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
	 * Returns a fixed-size one-element list holding the string node, e.g. ["x"].
	 */
	public java.util.List<Object> stack() {
		return java.util.Arrays.asList(new Object[]{getNode()});
	}
}
