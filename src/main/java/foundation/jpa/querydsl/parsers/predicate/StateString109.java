/*
 * Parser state for a string literal in a position where a right parenthesis or a comma may follow.
 * Each visit method reduces the literal: the factory's is method turns the string into an object,
 * the predecessor receives that object through visitObject, and the original lookahead is then
 * passed to whatever state that call returns. End of input and the comparison operators have no
 * override here, so they are left to the inherited handling.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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

public class StateString109 extends StackState<String,State>{
	public StateString109(QueryRules factory, String node, State prev){
		super(factory, node, prev);
	}
	@Override
	public State visitRPar(RPar symbol)throws UnexpectedInputException{
		// The reduced object goes to the predecessor, not to this state, so the string is popped
		// before the right parenthesis is consumed.
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitRPar(symbol);
	}
	@Override
	public State visitOr(Or symbol)throws UnexpectedInputException{
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol)throws UnexpectedInputException{
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitAnd(symbol);
	}
	@Override
	public State visitComma(Comma symbol)throws UnexpectedInputException{
		State up = getPrev();
		// A comma reduces the same way, so a string in front of a comma becomes an object before
		// the comma is handled.
		return up.visitObject(getFactory().is(getNode())).visitComma(symbol);
	}
	@Override
	public State visitPlus(Plus symbol)throws UnexpectedInputException{
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol)throws UnexpectedInputException{
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol)throws UnexpectedInputException{
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol)throws UnexpectedInputException{
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitSl(symbol);
	}
	@Override
	public State visitToken(@Named("%") Token symbol)throws UnexpectedInputException{
		State up = getPrev();
		// The percent token is selected by its @Named value, and it follows the same
		// reduce-then-replay sequence as the other operators.
		return up.visitObject(getFactory().is(getNode())).visitToken(symbol);
	}
	@Override
	public State visitDot(Dot symbol)throws UnexpectedInputException{
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitDot(symbol);
	}
	/**
	 * Only the string belongs to the rule being reduced, so the list has one element.
	 */
	public List<Object> stack(){
		return Arrays.<Object>asList(getNode());
	}
}
