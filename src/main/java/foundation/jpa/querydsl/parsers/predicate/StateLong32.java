/*
 * Parser state for a Long in a position where Then may follow, such as the condition of a When.
 * Each overridden lookahead is handled by converting the Long with the factory's is method and
 * handing it to the previous state's visitObject. The same symbol is then replayed on the state
 * that comes back. Symbols outside this set use the inherited StackState behavior.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The lookahead set is the comparison, logical, arithmetic, % and Dot symbols plus Then, with no
 * When, Else, RPar or Comma.
 */
public class StateLong32 extends StackState<Long, State> {

	/**
	 * Stores the Long and the state below it through StackState. This class adds no state of its
	 * own.
	 */
	public StateLong32(QueryRules factory, Long node, State prev) {
		super(factory, node, prev);
	}

	/**
	 * For input 3 = a then, the Equal first reduces 3 to is(3) through prev.visitObject.
	 * visitEqual then runs on the returned state, and the Then arrives later at whatever state
	 * parses a.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		State prev = getPrev();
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
	 * If the condition is a bare number, for example when 3 then, the Then reduces 3 to is(3). The
	 * state below then receives the Then with a complete object operand.
	 */
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitObject(getFactory().is(getNode())).visitThen(symbol);
	}


	/**
	 * Or and And reduce the Long before they are replayed. The left operand of the connective is
	 * therefore already the factory's object when the state below sees it.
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
	 * Exposes just this state's node. Values deeper in the stack are reached by walking prev.
	 */
	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
