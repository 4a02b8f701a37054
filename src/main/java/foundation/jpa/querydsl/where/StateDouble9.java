/*
 * Holds a Double read right after an equals sign; StateEqual1.visitDouble creates it. Its
 * followers are end of input, or, and, plus, minus, star, slash, the "%" token and dot. On each of
 * them it wraps the number with the factory's is method, passes it to the previous state's
 * visitObject, and replays the symbol on the returned state.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble9 extends StackState<Double, State> {

	public StateDouble9(QueryFactory factory, Double node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// For the input x = 4 at the end, the object from is(4) goes to the StateEqual1 below, and
		// end of input is then replayed on the state that call returns.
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

	public List<Object> stack() {
		return Arrays.asList(getNode());
	}

}
