/*
 * Reduces a string on top of the parse stack to the object from OrderRules.is when the lookahead
 * is Then, a logical or arithmetic operator, "%" or dot. Each handler reduces first, hands the
 * object to the state beneath through visitObject, and replays the same symbol on the state
 * returned. Then is the lookahead that sets this state apart from the other string states.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

// Each lookahead reduces the string node through the factory and hands the symbol on to the previous state.
public class StateString132 extends StackState<java.lang.String, State> {
	
	/**
	 * The stored prev state is the one that takes the reduced object; node is the string above it.
	 */
	public StateString132(OrderRules factory, java.lang.String node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitThen(symbol);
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
	 * Exposes the single stack element this state holds; for "flag" it returns ["flag"], a
	 * fixed-size list.
	 */
	public java.util.List<Object> stack() {
		return java.util.Arrays.asList(new Object[]{getNode()});
	}
}
