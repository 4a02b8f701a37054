/*
 * Parse state for a True literal followed by a comparison, is, not, in, tilde, when, a logical or
 * arithmetic operator, the % token or dot. Else, then, a closing parenthesis and comma have no
 * handler here. Each handler converts the literal through the factory's is method, gives the
 * result to the previous state's visitObject, and calls the matching visit method on the state
 * that comes back. Each symbol is therefore seen twice: here it triggers the fold, and on the new
 * state it is actually processed.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the node as True and the previous state as State, so getNode() needs no
 * cast before it is passed to is.
 */
public class StateTrue2 extends StackState <True, State> {

	/**
	 * Stores the factory, the node and the previous state in StackState for the handlers below.
	 */
	public StateTrue2 (QueryRules factory, True node, State state) {
		super(factory, node, state);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// For true = false, the first literal is folded when = arrives. is(true) goes through
		// visitObject, and then = is replayed on the resulting state.
		return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		// Not after the literal is handled by the same fold, so the next state receives not with a
		// wrapped value on its stack.
		return getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		// When is accepted here, but unlike StateTrue127 there is no else handler.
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
		// The % Token is singled out by @Named and goes through the same fold as the named
		// operator symbols.
		return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
	}

	/**
	 * Returns the True node as the only entry of a fixed-size list.
	 */
	public List<Object> stack () {return Arrays.asList(new Object[]{getNode()}); }
}
