/*
 * Holds a true literal on the stack until the next symbol shows what follows it, then reduces it.
 * Each override performs the same three steps: it turns the True node into an Object through the
 * factory's is method, passes that Object to the previous state's visitObject goto, and hands the
 * lookahead symbol to whichever state that returns. The lookahead is therefore never consumed
 * here, only forwarded after the reduction. Symbols without an override get the inherited
 * behaviour.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * prev is a plain State, so no particular node type is assumed below; the reduction only needs
 * prev to accept visitObject.
 */
public class StateTrue1 extends StackState<True, State> {

	public StateTrue1(final SelectRules factory, final True node, final State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(final Equal symbol) throws UnexpectedInputException {
		// For an input like true = x, the = arrives here, true is reduced to an Object via is,
		// prev receives that Object as a goto, and = is then visited on the state it returns.
		return getPrev().visitObject(getFactory().is(getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(final Is symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(final Not symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(final In symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(final Gt symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(final Lt symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitEnd(final End symbol) throws UnexpectedInputException {
		// End of input also triggers the reduction, so a lone true still reaches the prev state as
		// an Object before End is processed.
		return getPrev().visitObject(getFactory().is(getNode())).visitEnd(symbol);
	}

	@Override
	public State visitToken(@Named("as") final Token symbol) throws UnexpectedInputException {
		// The keyword token named as is one of the lookaheads after which true reduces; it comes
		// in through visitToken, bound by its @Named value.
		return getPrev().visitObject(getFactory().is(getNode())).visitToken(symbol);
	}

	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(final Minus symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(final Star symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(final Sl symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
		// The token named % gets the same treatment; the order matters, because the successor
		// state must exist before it can receive the symbol.
		return getPrev().visitObject(getFactory().is(getNode())).visitToken$(symbol);
	}

	@Override
	public State visitDot(final Dot symbol) throws UnexpectedInputException {
		return getPrev().visitObject(getFactory().is(getNode())).visitDot(symbol);
	}

	@Override
	public State visitComma(final Comma symbol) throws UnexpectedInputException {
		// The returned state descends from getPrev(), not from this, so the true state drops out
		// of the stack once it is reduced.
		return getPrev().visitObject(getFactory().is(getNode())).visitComma(symbol);
	}

	/**
	 * prev is only a State, so there is no typed node beneath to list, unlike the StateToken
	 * states that pair an expression with a token.
	 */
	public List<Object> stack() {
		// Only the literal itself is reported.
		return Arrays.asList(
			getNode()
		);
	}

}
