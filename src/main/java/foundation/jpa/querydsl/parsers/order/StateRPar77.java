/*
 * Reduces an Identifier, LPar, expression list and RPar sitting on top of the order-parser stack.
 * Each overridden visit method walks three links down. It passes the four nodes in source order to
 * the factory's is method and gives the result to the state beneath the identifier via
 * visitAtomicExpressionOfAny. It then replays the lookahead on the state returned. The lookaheads
 * handled here are RPar, Or, And, Comma, Plus, Minus, Star, Sl, the % token and Dot; stack() lists
 * the four nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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

/**
 * The type parameters encode the stack from the top down: this RPar, then the expression list,
 * then LPar, then the Identifier, then any state beneath.
 */
public class StateRPar77 extends StackState<
	RPar,
	StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>
	> {

	/**
	 * Accepts only a prev state whose chain runs through list, LPar and Identifier states, which
	 * is what makes the uncast getPrev calls below valid.
	 */
	public StateRPar77(
		OrderRules factory,
		RPar node,
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev
	) {
		super(factory, node, prev);
	}

	/**
	 * An RPar arriving right after this one first forces the reduction and is then replayed on the
	 * state returned, so consecutive closing parentheses are handled one reduction at a time.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// p1, p2 and p3 are the list, LPar and Identifier states; p4 is the state current before
		// the identifier was pushed, and it receives the reduced value.
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		// With a stack of f, LPar, [a, b], RPar, the call receives f, the LPar, the two-element
		// list and the RPar in that order, and its result becomes the value p4 transitions on.
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitRPar(symbol);
	}

	/**
	 * Or and And reduce identically here; the operator is passed on untouched after the reduction.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitAnd(symbol);
	}

	/**
	 * A Comma likewise completes the sequence before being replayed.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitComma(symbol);
	}

	/**
	 * Plus, Minus, Star, Sl and the % token follow the same pattern; each must forward to its own
	 * matching visit method.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitToken$$$$$(symbol);
	}

	/**
	 * A Dot after the parenthesis reduces first, so whatever follows the Dot attaches to the
	 * reduced value.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return p4.visitAtomicExpressionOfAny(
			getFactory().is(
				p3.getNode(),
				p2.getNode(),
				p1.getNode(),
				getNode()
			)
		).visitDot(symbol);
	}

	/**
	 * Returns the four nodes deepest first, without popping anything; the list comes from
	 * Arrays.asList, so it cannot grow or shrink.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> p1 = getPrev();
		StackState<LPar, StackState<Identifier, ? extends State>> p2 = (
			p1.getPrev()
		);
		StackState<Identifier, ? extends State> p3 = (
			p2.getPrev()
		);
		State p4 = (
			p3.getPrev()
		);
		return Arrays.asList(
			p3.getNode(),
			p2.getNode(),
			p1.getNode(),
			getNode()
		);

	}


}
