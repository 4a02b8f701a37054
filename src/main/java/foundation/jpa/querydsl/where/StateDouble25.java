/*
 * Handles a Double that may be followed by a closing parenthesis, or, and, plus, minus, star,
 * slash, the "%" token or dot. Comparison symbols and the comma are not overridden. On each
 * overridden symbol the number becomes an object through the factory's is method and goes to the
 * previous state's visitObject, and the symbol is then replayed on the state returned.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble25 extends StackState<Double, State> {

	public StateDouble25(QueryFactory factory, Double node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// The parenthesis is passed on only after the number is handed down, so the state that
		// receives it already holds the converted value.
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		// For input such as 3 or x, the object from is(3) is handed down before the or is
		// replayed, so the or applies to the converted value.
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
