/*
 * Reduces a dotted path (Expression, Dot, Identifier) in a parse position where End may follow but
 * comparison, Is, In, Not, Tilda and RPar symbols get no handling. On End, Or, And, Plus, Minus,
 * Star, Sl, the "%" token or Dot, QueryRules.is combines the three nodes, the state under the
 * Expression takes the result, and the lookahead is replayed there. A left parenthesis is shifted
 * into StateLPar227 instead.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Same stack shape as StateIdentifier74. The two classes differ in the lookaheads they handle and
 * in the parenthesis state they shift to.
 */
public class StateIdentifier97 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> {
	public StateIdentifier97(final QueryRules factory, final Identifier node, final StackState<Dot, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}
	/**
	 * At End the path is the last thing in the input. For `a.b` alone, the three nodes reduce to
	 * one value, the state under a receives it, and End is replayed so that state can carry on
	 * reducing.
	 */
	@Override public State visitEnd(final End symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		// End is not consumed here. The returned state needs it to choose its own next step, so
		// the replay must follow the reduction.
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitEnd(symbol);
	}
	/**
	 * Or and And reduce the path before the operator is handled, so `a.b or c` keeps a.b as one
	 * operand.
	 */
	@Override public State visitOr(final Or symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitOr(symbol);
	}
	@Override public State visitAnd(final And symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitAnd(symbol);
	}
	/**
	 * Plus, Minus, Star, Sl and the "%" token all take the reduce-then-replay route, which gives
	 * the operator the whole path as its left side.
	 */
	@Override public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitPlus(symbol);
	}
	@Override public State visitMinus(final Minus symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitMinus(symbol);
	}
	@Override public State visitStar(final Star symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitStar(symbol);
	}
	@Override public State visitSl(final Sl symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitSl(symbol);
	}
	@Override public State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitToken(symbol);
	}
	/**
	 * A second Dot closes the current pair first, so `a.b.c` is built as (a.b).c.
	 */
	@Override public State visitDot(final Dot symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		final State previous = expressionState.getPrev();
		return previous.visitAtomicExpressionOfAny(getFactory().is(expressionState.getNode(), dotState.getNode(), this.getNode())).visitDot(symbol);
	}
	/**
	 * This is the only shift: the Identifier stays on the stack, with its Dot and Expression,
	 * below a new StateLPar227.
	 */
	@Override public State visitLPar(final LPar symbol) {
		return new StateLPar227(getFactory(), symbol, this);
	}
	public List<Object> stack() {
		// Reaches the Dot and Expression through two getPrev links. The list runs bottom to top:
		// expression, dot, identifier.
		final StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = getPrev();
		final StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
		return Arrays.asList(expressionState.getNode(), dotState.getNode(), this.getNode());
	}
}
