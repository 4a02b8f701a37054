/*
 * Parser state holding a Long value just pushed on the parse stack, linked to the state below it
 * through prev. For each lookahead symbol it overrides, it reduces rather than consumes. The Long
 * is passed to the factory's is method, the result goes to the previous state's visitObject, and
 * the same symbol is then re-dispatched to the state that call returns. Any symbol not overridden
 * falls through to the inherited StackState method.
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Every override here uses one pattern, so another lookahead is added by copying it with the
 * matching visit method. This state's lookahead set covers comparisons, Is, Not, In, Tilda, When,
 * Or, And, the arithmetic operators, % and Dot.
 */
public class StateLong2 extends StackState<Long, State> {

	/**
	 * node is the Long this state carries and prev is the state it hands control back to when
	 * reducing. StackState keeps both, and they are read back through getNode and getPrev.
	 */
	public StateLong2(QueryRules factory, Long node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * The Equal is not consumed here. For input 5 = x, the Long 5 is wrapped by is(5) and given to
	 * prev.visitObject, which yields a state holding that object, and visitEqual is then called on
	 * that state with the same symbol.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// The wrap and the visitObject call must come first, so that the state receiving the Equal
		// already has the converted operand below it instead of the raw Long.
		return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
	}
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
	}
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
	}
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
	}
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
	}
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
	}

	/**
	 * Ordering operators reduce exactly like equality, so the state reached after the Long becomes
	 * an object decides how the comparison is built.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
	}
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
	}
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
	}
	/**
	 * A When ends the operand too, so the Long is finished as an object before the state below
	 * handles the When.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
	}

	/**
	 * Or and And also close the operand. Their precedence is settled by the states reached after
	 * the replay, not in this class.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
	}

	/**
	 * Arithmetic operators reduce the Long the same way, so the number joins the arithmetic
	 * expression as the factory's object and not as a raw Long.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
	}
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
	}
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
	}

	/**
	 * Reports only this state's own node, as a fixed-size single-element list. Entries further
	 * down are reached through prev, not through this list.
	 */
	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
