/*
 * Parse state for a True literal that may be followed only by then, the logical and arithmetic
 * operators, the % token or dot; no comparison symbol has a handler here. Each handler wraps the
 * node through the factory's is method, gives it to the previous state's visitObject, and replays
 * the symbol on the returned state.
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
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateTrue131 extends StackState <True, State> {

	public StateTrue131 (QueryRules factory, True node, State state) {
		super(factory, node, state);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		// Then is the symbol that sets this state apart from the others. The literal is folded
		// first, so the state reached through visitObject receives then with the value already in
		// place.
		return getPrev().visitObject(getFactory().is(getNode())).visitThen(symbol);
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
		// % comes in as a plain Token named through @Named, and its handling is the same as for
		// the other operators.
		return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
	}

	/**
	 * One-element, fixed-size list holding the True node, which is all this state keeps.
	 */
	public List<Object> stack () {return Arrays.asList(new Object[]{getNode()}); }
}
