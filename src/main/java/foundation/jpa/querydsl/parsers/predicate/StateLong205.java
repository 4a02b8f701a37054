/*
 * Parser state carrying a Long on the parse stack, reached in a context where Else may follow.
 * Each overridden lookahead makes the Long into an object through the factory's is method and
 * passes it to the previous state's visitObject. The original symbol is then re-dispatched to the
 * state that comes back. Comparison operators are not overridden here, so they fall to the
 * inherited StackState methods.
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLong205 extends StackState<Long, State> {

	public StateLong205(QueryRules factory, Long node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * Else is part of this state's lookahead set. The number is completed as the branch's object
	 * first, so the state below can close the branch when it receives the Else.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitElse(symbol);
	}
	/**
	 * A following When likewise ends the operand. The converted value is pushed through prev
	 * before the When is replayed.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitWhen(symbol);
	}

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
	 * Only this state's single node is listed. The list comes from Arrays.asList, so it cannot
	 * grow or shrink.
	 */
	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
