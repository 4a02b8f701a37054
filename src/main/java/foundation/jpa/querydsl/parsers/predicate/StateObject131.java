/*
 * Holds an Object node and reduces it to an atomic expression, via the factory's is, when a
 * permitted lookahead arrives. The result goes to the previous state's visitAtomicExpressionOfAny,
 * and the lookahead is re-dispatched on the returned state. Then is the distinguishing lookahead.
 * The others are Or, And, Plus, Minus, Star, Sl, Dot and the Token case. There are no End, Else,
 * When or comparison overrides.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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

import java.util.Arrays;
import java.util.List;

/**
 * Differs from the sibling Object states only in which visit methods are overridden.
 */
public class StateObject131 extends StackState<Object, State> {
	public StateObject131(QueryRules factory, Object node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		// Then reduces the node before the keyword is replayed, so the state returned by prev sees
		// a finished atomic expression followed by Then.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitThen(symbol);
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
		// The @Named("%") Token lookahead is reduced and forwarded exactly like the named symbol
		// classes.
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return (getPrev()).visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
	}

	/**
	 * A fixed-size one-element list holding only the node; earlier stack entries live in the prev
	 * chain.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
