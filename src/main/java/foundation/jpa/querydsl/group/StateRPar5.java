/*
 * Holds the parser state reached after ")" is shifted on top of an identifier, "(" and an
 * expression list. It has the same stack shape as StateRPar3 but reacts to comparison, is, not,
 * in, tilde, or, and, ")", arithmetic, "%" and dot lookaheads, and overrides neither visitEnd nor
 * visitComma. Each visit method reduces the four symbols with the factory's is and gives the built
 * object to visitObject of the state beneath the identifier. It then sends the lookahead again to
 * the state that call returns. Nothing is shifted here.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateRPar5 extends StackState<RPar,StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>>> {
	/**
	 * The prev must be exactly identifier, "(", expression list. Every visit method relies on this
	 * shape.
	 */
	public StateRPar5(GroupFactory factory,RPar node,StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> prev) {
		super(factory,node,prev);
	}
	/**
	 * An = after the call reduces it to an object first, so the comparison is built against the
	 * finished call, not against its argument list.
	 */
	@Override
	public State visitEqual(Equal symbol )  throws UnexpectedInputException  {
		// Walks back four levels.
		StackState<List<Expression>,StackState<LPar,StackState<Identifier,? extends State>>> p4 = getPrev();
		// p4 is the list node, p3 the "(" and p2 the identifier; each step is typed, so the nodes
		// come back without casts.
		StackState<LPar,StackState<Identifier,? extends State>> p3 = p4.getPrev();
		StackState<Identifier,? extends State> p2 = p3.getPrev();
		// p1 is the state that was current before the identifier was shifted, so returning through
		// it pops all four symbols.
		State p1 = p2.getPrev();
		// Example: with f(x) = y, is receives f, "(", [x], ")" in that order; p1.visitObject
		// yields the state for a completed object, and visitEqual on that state deals with the =.
		return p1.visitObject(
				getFactory().is(
					p2.getNode(),
					p3.getNode(),
					p4.getNode(),
					getNode()
				)
		).visitEqual(symbol);
	}
	/**
	 * != follows the same path as =; only the method called on the returned state differs.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol )  throws UnexpectedInputException  {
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
		).visitExclEqual(symbol);
	}
	/**
	 * The keyword lookaheads is, not and in each reduce before being sent on, so the state after
	 * the object decides what the keyword starts.
	 */
	@Override
	public State visitIs(Is symbol )  throws UnexpectedInputException  {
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
		).visitIs(symbol);
	}
	@Override
	public State visitNot(Not symbol )  throws UnexpectedInputException  {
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
		).visitNot(symbol);
	}
	@Override
	public State visitIn(In symbol )  throws UnexpectedInputException  {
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
		).visitIn(symbol);
	}
	/**
	 * Tilda reduces the same way; the state that receives it, not this one, settles what it leads
	 * to.
	 */
	@Override
	public State visitTilda(Tilda symbol )  throws UnexpectedInputException  {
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
		).visitTilda(symbol);
	}
	/**
	 * The four ordering comparisons Gt, Lt, GtEqual and LtEqual share this reduce-then-forward
	 * body.
	 */
	@Override
	public State visitGt(Gt symbol )  throws UnexpectedInputException  {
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
		).visitGt(symbol);
	}
	@Override
	public State visitLt(Lt symbol )  throws UnexpectedInputException  {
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
		).visitLt(symbol);
	}
	@Override
	public State visitGtEqual(GtEqual symbol )  throws UnexpectedInputException  {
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
		).visitGtEqual(symbol);
	}
	@Override
	public State visitLtEqual(LtEqual symbol )  throws UnexpectedInputException  {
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
		).visitLtEqual(symbol);
	}
	/**
	 * A second ")" belongs to an enclosing group, so the call is reduced first and the returned
	 * state matches that ")" against its own "(".
	 */
	@Override
	public State visitRPar(RPar symbol )  throws UnexpectedInputException  {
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
		).visitRPar(symbol);
	}
	/**
	 * Or and And reduce only this call; the returned state, which receives the same symbol,
	 * decides whether more reductions happen before the logical operator is shifted.
	 */
	@Override
	public State visitOr(Or symbol )  throws UnexpectedInputException  {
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
		).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol )  throws UnexpectedInputException  {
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
		).visitAnd(symbol);
	}
	/**
	 * Plus, Minus, Star, Sl and the "%" token reduce identically, so a call can stand as the left
	 * operand in input such as f(x) + 1.
	 */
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
	/**
	 * A dot after the call reduces it first, so the dot and what follows attach to the object
	 * built from the whole call.
	 */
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
	 * Lists the four nodes bottom to top: identifier, "(", list, ")".
	 */
	public List<Object> stack(){
		// Stops at p2 because p1 holds nothing of this rule; the method only reads the nodes and
		// changes no parser state.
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
