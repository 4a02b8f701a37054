/*
 * Holds a Double the parser has just read until the next symbol shows what to do with it. It
 * overrides nineteen symbols: the comparison operators, is, not, in, tilde, or, and, plus, minus,
 * star, slash, the "%" token, dot and end of input. On each one it wraps the number with the
 * factory's is method and passes the result to the previous state through visitObject. It then
 * replays the same symbol on the state that call returns. So the state below does the work of both
 * steps, and this state only turns the number into an object.
 */
package foundation.jpa.querydsl.where;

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
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The previous state is typed as any State, so this state can sit on top of whichever state read
 * the number.
 */
public class StateDouble1 extends StackState<Double, State> {

	/**
	 * StackState keeps the factory, the number and the state below; every visit method reads all
	 * three back through the getters.
	 */
	public StateDouble1(QueryFactory factory, Double node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Worked case: for the input 2.5 followed by =, the object from is(2.5) reaches the
		// previous state first, and visitEqual then goes to the state that call returns, so the =
		// is consumed there. Sending visitEqual to the previous state without the object first
		// would leave the number out of the parse.
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitLtEqual(symbol);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// End of input is among the followers, so a lone number can finish the input here after
		// the same wrapping.
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitEnd(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		// The annotation names this token "%", and it takes the same wrap-and-replay route as the
		// operator symbols.
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitToken(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitDot(symbol);
	}

	/**
	 * Only this state's own node is listed.
	 */
	public List<Object> stack() {
		// Arrays.asList returns a fixed-size list, so a caller cannot add to this one-element
		// view.
		return Arrays.asList(getNode());
	}

}
