/*
 * Parser state for a string literal that may be followed by end of input, or, and, the arithmetic
 * operators, the percent token or dot. For each of these it reduces the literal: it converts the
 * string with the factory's is method, hands the result to the predecessor's visitObject, and
 * replays the lookahead on the returned state. Unlike StateString1 and StateString109, it has no
 * overrides for comparison operators, the right parenthesis or the comma.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateString11 extends StackState<String,State>{
	public StateString11(QueryRules factory, String node, State prev){
		super(factory, node, prev);
	}
	@Override
	public State visitEnd(End symbol)throws UnexpectedInputException{
		// End is replayed on the goto state so that the states below continue with end of input
		// after the string has been reduced.
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitEnd(symbol);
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
	/**
	 * Dispatch to this overload depends on the Token being named by the percent sign; the other
	 * Token overloads are not overridden here.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol)throws UnexpectedInputException{
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitToken(symbol);
	}
	@Override
	public State visitDot(Dot symbol)throws UnexpectedInputException{
		State up = getPrev();
		return up.visitObject(getFactory().is(getNode())).visitDot(symbol);
	}
	/**
	 * The view has a single element, since the reduction covers only the string.
	 */
	public List<Object> stack(){
		return Arrays.<Object>asList(getNode());
	}
}
