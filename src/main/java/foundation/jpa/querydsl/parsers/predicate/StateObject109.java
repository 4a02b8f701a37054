/*
 * Holds an Object on the parse stack and reduces it to an atomic expression through the factory's
 * is when a permitted lookahead appears. The reduced value goes to the previous state's
 * visitAtomicExpressionOfAny, and the lookahead is then re-sent to the state that call returns.
 * The accepted lookaheads here are RPar, Comma, Or, And, Plus, Minus, Star, Sl, Dot and the Token
 * case. It has no End or comparison handlers, unlike StateObject1.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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

import java.util.Arrays;
import java.util.List;

/**
 * Same node/prev layout as the other Object states. Only its override set differs.
 */
public class StateObject109 extends StackState<Object, State> {
	public StateObject109(QueryRules factory, Object node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// RPar leads to reduction before the parenthesis is replayed. The state returned by prev
		// then decides what the closing parenthesis closes.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		// Comma reduces the node in the same way, so each comma-separated item becomes is(node)
		// before the separator is seen by the enclosing state.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitComma(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
	}

	/**
	 * A one-element view over the node, fixed in size.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
