/*
 * Parser state for an Expression, a Dot and an Identifier stacked in that order, in a context
 * whose overrides include When but no comparison operator. On When, Or, And, Plus, Minus, Star,
 * Sl, the token named "%" or another Dot, it collapses the three nodes into one expression through
 * the factory's is method. It pushes that expression onto the state below the Expression with
 * visitAtomicExpressionOfAny and replays the lookahead there. A left parenthesis is shifted
 * instead, leaving the stack intact.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier161
		extends
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>
{

	/**
	 * prev must be a Dot state sitting on an Expression state.
	 */
	public StateIdentifier161(QueryRules factory, Identifier node,
                              StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When node) throws UnexpectedInputException {
		// Trace for x.y followed by When: dot holds the Dot, left holds x, and ret is the state
		// under x. The nodes x, '.', y are merged, and only then is When handed to the state
		// reached after the merge, so it applies to x.y as a whole.
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(
				getFactory().is(left.getNode(), dot.getNode(), getNode()))
				.visitWhen(node);
	}

	@Override
	public State visitOr(Or node) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Reducing before replaying Or means the left operand of the disjunction is the finished
		// member access, never a bare identifier.
		return ret.visitAtomicExpressionOfAny(
				getFactory().is(left.getNode(), dot.getNode(), getNode()))
				.visitOr(node);
	}

	@Override
	public State visitAnd(And node) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(
				getFactory().is(left.getNode(), dot.getNode(), getNode()))
				.visitAnd(node);
	}

	@Override
	public State visitPlus(Plus node) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Plus, Minus, Star and Sl all follow the same sequence: pop three, build, push, replay.
		// Only the replayed visit method differs, and it must match the lookahead passed in.
		return ret.visitAtomicExpressionOfAny(
				getFactory().is(left.getNode(), dot.getNode(), getNode()))
				.visitPlus(node);
	}

	@Override
	public State visitMinus(Minus node) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(
				getFactory().is(left.getNode(), dot.getNode(), getNode()))
				.visitMinus(node);
	}

	@Override
	public State visitStar(Star node) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(
				getFactory().is(left.getNode(), dot.getNode(), getNode()))
				.visitStar(node);
	}

	@Override
	public State visitSl(Sl node) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(
				getFactory().is(left.getNode(), dot.getNode(), getNode()))
				.visitSl(node);
	}

	@Override
	public State visitToken(@Named("%")
	Token node) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Handles the token the grammar names "%", reducing like the other binary symbols.
		return ret.visitAtomicExpressionOfAny(
				getFactory().is(left.getNode(), dot.getNode(), getNode()))
				.visitToken(node);
	}

	@Override
	public State visitDot(Dot node) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// A further Dot collapses the current chain first, so successive member accesses build
		// from left to right.
		return ret.visitAtomicExpressionOfAny(
				getFactory().is(left.getNode(), dot.getNode(), getNode()))
				.visitDot(node);
	}

	@Override
	public State visitLPar(LPar node) {
		// No reduction happens here. The parenthesised part continues in StateLPar275, a different
		// state class from the one StateIdentifier148 shifts into, with this state kept as its
		// predecessor.
		return new StateLPar275(getFactory(), node, this);
	}

	/**
	 * Same fixed-size three-element list, Expression first and Identifier last.
	 */
	public List<Object> stack() {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		return Arrays.asList(left.getNode(), dot.getNode(), getNode());
	}

}
