/*
 * A parser state holding one Identifier on top of the previous state, using the same
 * reduce-and-redispatch pattern as the other identifier states. It overrides a narrower set of
 * follow tokens: ')', Or, And, Plus, Minus, Star, Sl, the "%" token and Dot. No comparison
 * operators are overridden here. A left parenthesis is shifted into StateLPar159.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces a lone identifier to an atomic expression before handling the next token.
public class StateIdentifier63 extends StackState<Identifier, State> {

	/**
	 * node is the identifier just shifted, and prev is the state beneath it that will receive the
	 * reduced expression.
	 */
	public StateIdentifier63(OrderRules factory, Identifier node, State prev) {
		super(factory, node, prev);
	}

	
	/**
	 * The identifier is turned into an atomic expression through factory.is before ')' reaches the
	 * state returned from prev. That state decides whether a closing parenthesis is valid there.
	 */
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitRPar(symbol);
	}
	
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitOr(symbol);
	}
	
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitAnd(symbol);
	}
	
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitPlus(symbol);
	}
	
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitMinus(symbol);
	}
	
	/**
	 * Star follows the same path: prev first absorbs the expression, then the state it returns
	 * handles the operator.
	 */
	public State visitStar(Star symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitStar(symbol);
	}
	
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitSl(symbol);
	}
	
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitToken$$$$$(symbol);
	}
	
	/**
	 * The identifier is reduced before the dot is processed, so the dot applies to the resulting
	 * expression.
	 */
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(getNode()))
			.visitDot(symbol);
	}
	
	/**
	 * Shifts the parenthesis onto a StateLPar159 with this state as its prev, leaving the
	 * identifier unreduced.
	 */
	public State visitLPar(LPar symbol) {
		return new StateLPar159(getFactory(), symbol, this);
	}
	
	/**
	 * The only node this state contributes to the parse stack is the identifier.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
	
}
