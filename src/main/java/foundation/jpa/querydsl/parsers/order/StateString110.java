/*
 * Turns a string operand on top of the parse stack into the object built by OrderRules.is once the
 * next symbol shows the operand is complete. The constructor records the factory, the string and
 * the state beneath it. Each visit method then does three steps in a fixed order: build the object
 * from the string, give it to the state beneath through visitObject, and pass the same lookahead
 * to the state that call returns. The lookaheads that trigger this are a closing parenthesis, the
 * logical and arithmetic operators, comma, the "%" token and dot.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

// Each lookahead reduces the string node through the factory and hands the symbol on to the previous state.
public class StateString110 extends StackState<java.lang.String, State> {
	
	/**
	 * The prev state is where control returns after the reduction, and node is the string that
	 * sits above it on the stack.
	 */
	public StateString110(OrderRules factory, java.lang.String node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		final State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitRPar(symbol);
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
	 * Gives this state's share of the stack, always exactly one element. For a node "price" it
	 * returns ["price"]; the list is fixed-size because Arrays.asList wraps the array.
	 */
	public java.util.List<Object> stack() {
		return java.util.Arrays.asList(new Object[]{getNode()});
	}
}
