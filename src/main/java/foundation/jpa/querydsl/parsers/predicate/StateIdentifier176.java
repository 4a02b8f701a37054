/*
 * Parser state holding an Expression, a Dot and an Identifier, used where RPar is among the
 * overridden lookaheads and no comparison operator is. On RPar, Or, And, Plus, Minus, Star, Sl,
 * the "%" token or another Dot, it reduces the three nodes with the factory's is method. It pushes
 * the result with visitAtomicExpressionOfAny onto the state under the Expression and replays the
 * token. LPar is shifted into StateLPar277 without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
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

public class StateIdentifier176 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must be a Dot state whose predecessor holds the Expression.
	 */
	public StateIdentifier176(QueryRules factory, Identifier node,
                              StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(
			RPar node)
			throws UnexpectedInputException {
		// Trace for (a.b) when ')' arrives: the stack top is b over '.' over a. The three merge
		// into one expression on the state below a, and ')' is replayed so the enclosing state
		// closes the parenthesis around a.b rather than around b alone.
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitRPar(node);
	}

	@Override
	public State visitOr(
			Or node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Or is not consumed here; it is passed on unchanged to the state returned by
		// visitAtomicExpressionOfAny.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitOr(node);
	}

	@Override
	public State visitAnd(
			And node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// As with Or, the member access binds tighter than And because it is reduced before the
		// operator is examined.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitAnd(node);
	}

	@Override
	public State visitPlus(
			Plus node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Plus, Minus, Star and Sl repeat the same pop, build, push and replay steps. Only the
		// visit method called on the returned state changes.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitPlus(node);
	}

	@Override
	public State visitMinus(
			Minus node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitMinus(node);
	}

	@Override
	public State visitStar(
			Star node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitStar(node);
	}

	@Override
	public State visitSl(
			Sl node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitSl(node);
	}

	@Override
	public State visitToken(
			@Named("%")
			Token node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Handles the token annotated with the name "%", reducing the chain before it is replayed.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitToken(node);
	}

	@Override
	public State visitDot(
			Dot node)
			throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		final State ret = left.getPrev();
		// Another Dot first turns the current chain into one expression, so a.b.c groups as
		// (a.b).c.
		return ret.visitAtomicExpressionOfAny(getFactory().is(left.getNode(), dot.getNode(), getNode()))
			.visitDot(node);
	}

	@Override
	public State visitLPar(LPar node) {
		// Shifts without building anything: this state stays under StateLPar277 as its
		// predecessor, so the Expression, Dot and Identifier remain on the stack.
		return new StateLPar277(getFactory(), node, this);
	}
	
	/**
	 * Lists the three stacked nodes bottom to top in a fixed-size Arrays.asList view. Nothing
	 * below the Expression is included.
	 */
	public List<Object> stack() {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dot = getPrev();
		final StackState<Expression<?>, ? extends State> left = dot.getPrev();
		return Arrays.asList(left.getNode(), dot.getNode(), getNode());
	}

}
