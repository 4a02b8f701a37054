/*
 * Parser state for a False literal on top of the stack, with any State beneath it. Every lookahead
 * it overrides triggers the same reduction: the factory's is rule turns the False node into an
 * Object, which is passed to the previous state's visitObject, and the symbol is replayed on the
 * state that call returns. Because of that replay, the state below decides what each operator or
 * End means; this class only finishes the literal first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import lombok.val;

import java.util.List;

import static java.util.Arrays.asList;

/**
 * The prev type is plain State, so no cast or deeper walk is needed, and each reduction pops just
 * this one entry.
 */
public class StateFalse1 extends StackState<False, State> {

	public StateFalse1(SelectRules factory, False node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * Example: for input false = x, the Equal lookahead pops this entry. prev receives the Object
	 * built from False and returns its next state, and that state then reads the Equal.
	 */
	@Override public State visitEqual(final Equal symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitEqual(symbol);
	}

	@Override public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
	}

	@Override public State visitIs(final Is symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitIs(symbol);
	}

	@Override public State visitNot(final Not symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitNot(symbol);
	}

	@Override public State visitIn(final In symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitIn(symbol);
	}

	@Override public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitTilda(symbol);
	}

	@Override public State visitGt(final Gt symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitGt(symbol);
	}

	@Override public State visitLt(final Lt symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitLt(symbol);
	}

	@Override public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
	}

	@Override public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
	}

	/**
	 * End is reduced the same way; whether the input may finish here is decided by the state
	 * returned from visitObject.
	 */
	@Override public State visitEnd(final End symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitEnd(symbol);
	}

	/**
	 * A Token lookahead is reduced like the operators; visitToken$ further down repeats this for
	 * the other named Token.
	 */
	@Override public State visitToken(@Named("as") final Token symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitToken(symbol);
	}

	/**
	 * Or and And likewise reduce before anything is shifted, so the literal is already an Object
	 * when a logical operator is read.
	 */
	@Override public State visitOr(final Or symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitOr(symbol);
	}

	@Override public State visitAnd(final And symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitAnd(symbol);
	}

	/**
	 * The arithmetic lookaheads, Plus, Minus, Star, Sl and the Token named %, follow the same
	 * pattern.
	 */
	@Override public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitPlus(symbol);
	}

	@Override public State visitMinus(final Minus symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitMinus(symbol);
	}

	@Override public State visitStar(final Star symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitStar(symbol);
	}

	@Override public State visitSl(final Sl symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitSl(symbol);
	}

	@Override public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitToken$(symbol);
	}

	/**
	 * Dot and Comma also reduce first, so whatever follows them is parsed in the state reached
	 * after the Object.
	 */
	@Override public State visitDot(final Dot symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitDot(symbol);
	}

	@Override public State visitComma(final Comma symbol) throws UnexpectedInputException {
		val prev = getPrev();

		return prev.visitObject(getFactory().is(getNode())).visitComma(symbol);
	}

	/**
	 * Holds one node, since this state pops only itself when it reduces.
	 */
	public List<Object> stack() {
		return asList(
				getNode()
		);
	}
}
