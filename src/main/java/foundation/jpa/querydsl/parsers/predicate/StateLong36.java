/*
 * Parser state for a Long where only When, logical, arithmetic, % or Dot symbols are expected
 * next. On each of these it wraps the Long with the factory's is method, passes the result to the
 * previous state's visitObject, and replays the symbol on the returned state. Other symbols reach
 * the inherited StackState methods.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateLong36 extends StackState<Long, State> {

	public StateLong36(QueryRules factory, Long node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * A following When closes the number as an operand. The When is replayed only after prev has
	 * absorbed the converted value.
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
	 * Returns a one-element view containing this state's Long.
	 */
	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
