/*
 * Parser state for a comparison a >= b whose right operand b has just been completed as an
 * additive expression. The nested StackState type fixes the stack below it: this node is b, the
 * state under it holds the GtEqual token, and the state under that holds the left operand a. On
 * Else, When, Or or And, the three nodes are reduced. They go to the factory's is method, the
 * result is handed to the state that preceded a, and the same token is then re-sent to the state
 * that call returns. On Plus or Minus, b keeps growing, so a new state is pushed instead.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny154
		extends StackState<Expression<?>, StackState<GtEqual, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must be the state holding the >= token, and that state must sit on the state of the
	 * left operand, because every reduction below walks exactly these two links.
	 */
	public StateAdditiveExpressionOfAny154(QueryRules factory, Expression<?> node,
			StackState<GtEqual, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// Walk down the chain: from this right operand to the operator state, then to the left
		// operand state, then to whatever state was current before the left operand was pushed.
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// Order matters here: the relational node is built and given to beforeLeft first, and only
		// the state it returns sees the Else token. For a >= b else, the nodes a, >= and b become
		// one expression before Else is handled.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// Same three-node reduction as for Else; the When token is forwarded unchanged to the
		// resulting state.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// Or ends the comparison, so a >= b is reduced before Or is processed by the state that
		// received it.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		final State beforeLeft = leftState.getPrev();
		// And is handled like Or: reduce first, then forward.
		return beforeLeft.visitRelationalExpressionOfAny(
				getFactory().is(leftState.getNode(), operatorState.getNode(), getNode()))
				.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) {
		// No reduction on Plus. The operator is shifted on top of this state, so a >= b + c keeps
		// a, >= and b on the stack and groups b + c first.
		return new StatePlus42(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus280(getFactory(), symbol, this);
	}

	/**
	 * Nodes listed bottom to top: left operand, operator token, right operand. The state before
	 * the left operand is not part of the list.
	 */
	public List<Object> stack() {
		final StackState<GtEqual, StackState<Expression<?>, ? extends State>> operatorState = getPrev();
		final StackState<Expression<?>, ? extends State> leftState = operatorState.getPrev();
		return Arrays.asList(leftState.getNode(), operatorState.getNode(), getNode());
	}
}
