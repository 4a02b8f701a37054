/*
 * Holds a parsed True literal on the parse stack until the next symbol arrives, then folds the
 * literal into a value before parsing goes on. Every handler takes the same three steps. It wraps
 * the node with the factory's is method, passes the result to the previous state's visitObject,
 * and replays the same symbol on whatever state that call returns. The handled symbols are the
 * comparisons, is, not, in, tilde, else, when, the logical and arithmetic operators, the % token
 * and dot, so a True literal may be followed by any of these here.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
 * Keeps one True node and the state beneath it. The state that carries parsing forward always
 * comes from getPrev(), never from this object.
 */
public class StateTrue127 extends StackState <True, State> {

	/**
	 * The factory, the True node and the state below are all handed to StackState. The node is
	 * later the argument to factory.is in every handler.
	 */
	public StateTrue127 (QueryRules factory, True node, State state) {
		super(factory, node, state);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// The order of steps matters. The literal must be wrapped and given to the previous state
		// before = is replayed, so the state that processes = already holds the wrapped value. For
		// example, with input true = x, the = arrives here, is(true) goes through visitObject, and
		// then visitEqual runs on the state that comes back.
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
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// Else is accepted in this state, so a True literal can come directly before an else. The
		// state returned by visitObject decides what else means there.
		return getPrev().visitObject(getFactory().is(getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		// When follows the same wrap-then-replay path as else, so it also reaches the next state
		// with the value already folded.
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
		// The % symbol arrives as a generic Token picked out by @Named, not as its own symbol
		// class. It is folded and replayed like every other operator.
		return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
	}

	/**
	 * Reports the single item this state holds, the True node, as a one-element list. The list is
	 * built with Arrays.asList, so its size is fixed.
	 */
	public List<Object> stack () {return Arrays.asList(new Object[]{getNode()}); }
}
