/*
 * Finishes a parenthesised form in a shift-reduce parser. This state sits on top of a linked stack
 * whose four highest frames are a Token, an LPar, an Expression and this RPar. Every overridden
 * visit method performs the same reduction whatever lookahead arrived. It walks three links down
 * the stack and hands the four nodes to the shared QueryRules factory's is1. It then gives the
 * result to the state beneath the Token as an atomic expression and replays the unconsumed
 * lookahead on whatever state that goto returns. stack() exposes the same four nodes.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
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

// Stack holds "Token ( Expression )"; every accepted lookahead reduces it via is1
// to an atomic expression and then re-dispatches the lookahead.
public class StateRPar14 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * Built when an RPar is shifted on top of Expression, LPar and Token frames. The nested
	 * generic type of prev makes that shape a compile-time requirement, so the getPrev chains
	 * below need no casts or runtime checks.
	 */
	public StateRPar14(QueryRules factory, RPar node,
			StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		// The superclass keeps factory, node and prev. getFactory, getNode and getPrev read them
		// back in every method below, so this state stores nothing of its own.
		super(factory, node, prev);
	}

	/**
	 * Reduce before shift: the Equal is not consumed here. Example: with frames t, (, e, ) and
	 * lookahead Equal, is1(t, (, e, )) is built. The state under t receives that result through
	 * visitAtomicExpressionOfAny, and the state this returns then gets visitEqual(symbol).
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// p1 is the Expression frame, one link below this RPar; p2 is the LPar and p3 is the
		// Token.
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		// p4 is the state the parser falls back to once all four frames are popped. Continuing
		// from p4, rather than p3, is what discards the Token, LPar, Expression and RPar from the
		// stack.
		final State p4 = p3.getPrev();
		// The arguments go in source order, deepest frame first, which is the reverse of the order
		// in which the frames were reached.
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitEqual(symbol);
	}

	/**
	 * Same reduction as visitEqual; only the replayed symbol differs. Any change to how the four
	 * frames are reduced must therefore be made in every visit method alike.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		// An UnexpectedInputException can come from the goto on p4 or from the replayed lookahead
		// on the state it returns. This method adds no handling of its own.
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitExclEqual(symbol);
	}

	/**
	 * An Is after the closing parenthesis is not judged here; the state reached after the
	 * reduction accepts or rejects it.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitIs(symbol);
	}

	/**
	 * Not is forwarded unchanged after the reduction, just like the comparison symbols.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitNot(symbol);
	}

	/**
	 * In follows the same pattern: the parenthesised form is collapsed first, then In is offered
	 * to the resulting state.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitTilda(symbol);
	}

	/**
	 * The comparison lookaheads (Gt, Lt, GtEqual, LtEqual) all reduce identically. This state does
	 * not distinguish between them beyond which visit method it replays.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitLtEqual(symbol);
	}

	/**
	 * When is treated like the common symbols, although its type comes from the parsers package
	 * rather than the shared symbol set.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitWhen(symbol);
	}

	/**
	 * Precedence is not decided in this state, which reduces for Or and And alike. Binding is left
	 * to the states that handle the new atomic expression.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitAnd(symbol);
	}

	/**
	 * The arithmetic lookaheads (Plus, Minus, Star, Sl) reduce the same way, so the parenthesised
	 * form becomes a single operand before the operator is seen.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol)
			throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		// The returned state, not this one, becomes the parser's current state, so this RPar frame
		// is no longer reachable from it.
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitToken(symbol);
	}

	/**
	 * A Dot following the closing parenthesis also triggers the reduction. The Dot is then offered
	 * to the state that holds the new atomic expression.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		final State p4 = p3.getPrev();
		return p4.visitAtomicExpressionOfAny(getFactory().is1(
				p3.getNode(), p2.getNode(), p1.getNode(), getNode()))
				.visitDot(symbol);
	}

	/**
	 * Returns only the four frames this state can name, bottom first, in the same order is1
	 * receives them. Frames below the Token are not included.
	 */
	@Override
	public List<Object> stack() {
		final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
		final StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
		final StackState<Token, ? extends State> p3 = p2.getPrev();
		// Arrays.asList yields a fixed-size list backed by the argument array, so callers cannot
		// add or remove elements from it.
		return Arrays.<Object> asList(p3.getNode(), p2.getNode(), p1.getNode(),
				getNode());
	}
}
