/*
 * Parse state for a True literal that can be followed by a closing parenthesis or comma, as well
 * as by comparisons, is, not, in, tilde, the logical and arithmetic operators, the % token and
 * dot. It is the only state in this group that handles RPar and Comma, and it has no when, then or
 * else handlers. Every handler runs the same fold: is(getNode()) from the factory, then the
 * previous state's visitObject, then the same visit method on the result with the original symbol.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.RPar;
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
 * One True node and the state beneath it make up this state. The state returned by each handler
 * comes from getPrev(), not from this object.
 */
public class StateTrue26 extends StackState <True, State> {

	/**
	 * Hands the factory, node and previous state to StackState unchanged.
	 */
	public StateTrue26 (QueryRules factory, True node, State state) {
		super(factory, node, state);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// For true = x, the = arrives here. is(true) is pushed through visitObject, and visitEqual
		// runs on the state it returns.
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
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// A closing parenthesis right after the literal, as in (true), folds the literal before )
		// is replayed. The state that matches the parenthesis therefore receives the wrapped
		// value, not a raw True node.
		return getPrev().visitObject(getFactory().is(getNode())).visitRPar(symbol);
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
		// % comes as a generic Token picked out by @Named, and it is folded like every other
		// operator here.
		return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		// A comma after the literal uses the same fold. The state returned by visitObject decides
		// whether a comma may appear there.
		return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
	}

	/**
	 * Lists the single True node this state holds as a fixed-size, one-element list.
	 */
	public List<Object> stack () {return Arrays.asList(new Object[]{getNode()}); }
}
