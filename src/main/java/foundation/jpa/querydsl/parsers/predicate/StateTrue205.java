/*
 * Parse state for a True literal that may be followed by else, when, the logical or arithmetic
 * operators, the % token or dot; no comparison symbol is handled. For each of these, the literal
 * is wrapped with the factory's is method, sent to the previous state's visitObject, and the
 * symbol is replayed on the returned state.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateTrue205 extends StackState <True, State> {

	public StateTrue205 (QueryRules factory, True node, State state) {
		super(factory, node, state);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// Else is replayed on the state returned by visitObject, which decides how else is
		// handled. The True node itself is never passed on unwrapped.
		return getPrev().visitObject(getFactory().is(getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		// When takes the same path as else; both are handled in this state.
		return getPrev().visitObject(getFactory().is(getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		// % is a generic Token named through @Named, and it is folded the same way.
		return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
	}

	/**
	 * The stack view of this state is just the True node, as a one-element list.
	 */
	public List<Object> stack () {return Arrays.asList(new Object[]{getNode()}); }
}
