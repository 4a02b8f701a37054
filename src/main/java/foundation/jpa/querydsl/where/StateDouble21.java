/*
 * Handles a Double whose only valid followers are a closing parenthesis, a comma, plus, minus,
 * star, slash, the "%" token and dot. Comparison and logical symbols are not overridden here. On
 * each of these symbols the number is wrapped by the factory's is method and passed to the
 * previous state's visitObject, and the same symbol is then replayed on the returned state.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateDouble21 extends StackState<Double, State> {

	public StateDouble21(QueryFactory factory, Double node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitRPar(symbol);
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

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		// A comma ends this value the same way a parenthesis does: first the number is handed down
		// as an object, then the comma goes to the state that follows.
		return getPrev()
			   .visitObject(getFactory().is(getNode()))
			   .visitComma(symbol);
	}

	public List<Object> stack() {
		// The result is a one-element fixed-size list holding the number.
		return Arrays.asList(getNode());
	}

}
