/*
 * Holds the parser state reached after a closing parenthesis is shifted on top of an identifier,
 * an opening parenthesis and an expression list, and reduces those four symbols when a lookahead
 * that may follow them arrives. Each visit method walks the prev chain down to the state beneath
 * the identifier and passes the four nodes, bottom to top, to the factory's is method. It hands
 * the result to that lower state's visitObject, then sends the same lookahead again to whatever
 * state visitObject returns. No lookahead is consumed here; the returned state decides whether to
 * shift it or reduce again.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar3 extends StackState<RPar,StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>>> {
	/**
	 * The prev chain must match the generic type exactly, because the visit methods walk it back
	 * four levels.
	 */
	public StateRPar3(GroupFactory factory,RPar node,StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> prev) {
		super(factory,node,prev);
	}
	/**
	 * At end of input the reduction still runs first, so a call at the very end becomes one object
	 * before the End symbol reaches the state below it.
	 */
	@Override
	public State visitEnd(End symbol )  throws UnexpectedInputException  {
		// Each getPrev steps one symbol down the stack: p4 holds the list, p3 the "(" and p2 the
		// identifier.
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		// p1 is the state that was current before the identifier was shifted, so returning through
		// it drops this state and the three beneath it, which pops the four symbols.
		State p1 = p2.getPrev();
		// Arguments go in stack order, identifier first. Example: for f(x) followed by +, is
		// receives f, "(", [x], ")"; p1.visitObject moves to the state for an object following
		// whatever preceded f, and that new state's visitPlus then handles the +.
		return p1.visitObject(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitEnd(symbol);
	}
	@Override
	public State visitPlus(Plus symbol )  throws UnexpectedInputException  {
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		return p1.visitObject(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol )  throws UnexpectedInputException  {
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		return p1.visitObject(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitMinus(symbol);
	}
	@Override
	public State visitStar(Star symbol )  throws UnexpectedInputException  {
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		return p1.visitObject(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol )  throws UnexpectedInputException  {
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		return p1.visitObject(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitSl(symbol);
	}
	/**
	 * The percent operator arrives as a plain Token marked with the name "%", not as its own
	 * symbol class, but it is reduced the same way.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol )  throws UnexpectedInputException  {
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		return p1.visitObject(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitToken(symbol);
	}
	@Override
	public State visitDot(Dot symbol )  throws UnexpectedInputException  {
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		return p1.visitObject(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitDot(symbol);
	}
	/**
	 * A comma reduces the same way, so the completed object is in place before the separator is
	 * handled by the returned state.
	 */
	@Override
	public State visitComma(Comma symbol )  throws UnexpectedInputException  {
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		State p1 = p2.getPrev();
		return p1.visitObject(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitComma(symbol);
	}
	/**
	 * Returns the four reduced symbols from bottom to top: identifier, "(", list, ")".
	 */
	public List<Object> stack(){
		// Reads only down to p2, because p1 holds nothing that belongs to this rule; nothing is
		// popped or rebuilt.
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		return Arrays.asList(
				p2.getNode(),
				p3.getNode(),
				p4.getNode(),
				getNode()
		);
	}
}
