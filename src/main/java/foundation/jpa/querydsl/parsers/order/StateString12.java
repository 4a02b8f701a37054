/*
 * Reduces a string on top of the parse stack to the object that OrderRules.is builds, when the
 * lookahead ends the input or follows an ordering item. The lookaheads are end of input, the
 * tokens named "asc", "desc" and "nulls", the logical and arithmetic operators, comma, "%" and
 * dot. For each one, the prev state takes in the reduced object via visitObject, and the state it
 * returns then gets the same lookahead. The lookahead is never read here, only passed on, so it is
 * handled by the state reached after the reduction.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

// Each lookahead reduces the string node through the factory and hands the symbol on to the previous state.
public class StateString12 extends StackState<java.lang.String, State> {
	
	/**
	 * The factory, the string node and the state beneath are stored by StackState and read back
	 * through getFactory, getNode and getPrev.
	 */
	public StateString12(OrderRules factory, java.lang.String node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
	}
	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitToken$$$(symbol);
	}
	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitToken$$$$(symbol);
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
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
	}
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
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
	 * Returns a fixed-size list of one element, the string node; a node "name" gives ["name"].
	 */
	public java.util.List<Object> stack() {
		return java.util.Arrays.asList(new Object[]{getNode()});
	}
}
