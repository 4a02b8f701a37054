/*
 * Holds the last expression of a five-symbol sequence: Case, expression, unary operator, Else,
 * expression. It reduces that whole sequence when a Then symbol arrives. The reduction pops five
 * levels, passes their nodes bottom first to the factory's is1, hands the resulting expression to
 * the state beneath Case, and replays Then on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type fixes every level down to Case, so the getPrev calls in each method need no
 * casts.
 */
public class StateExpressionOfAny109 extends StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.rpg.common.symbols.Else, StackState<java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>, StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.jpa.querydsl.parsers.Case, ? extends State>>>>>{
	public StateExpressionOfAny109(SelectRules factory, com.querydsl.core.types.Expression<?> node, StackState<foundation.rpg.common.symbols.Else, StackState<java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>, StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.jpa.querydsl.parsers.Case, ? extends State>>>> prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitThen(foundation.rpg.common.symbols.Then symbol) throws foundation.rpg.parser.UnexpectedInputException {
		// Each getPrev step below follows the typed chain from the constructor, peeling one
		// stack level at a time. Changing the order of the arguments passed to is1 would change
		// which symbol each parameter receives.
		StackState<foundation.rpg.common.symbols.Else, StackState<java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>, StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.jpa.querydsl.parsers.Case, ? extends State>>>> prv = this.getPrev();
		StackState<java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>, StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.jpa.querydsl.parsers.Case, ? extends State>>> s = prv.getPrev();
		StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.jpa.querydsl.parsers.Case, ? extends State>> s$1 = s.getPrev();
		StackState<foundation.jpa.querydsl.parsers.Case, ? extends State> s$1$1 = s$1.getPrev();
		// s$1$1$1 is the state under Case and lies outside this sequence, so it receives the
		// reduced expression. A stack of X, Case, e1, op, Else, e2 becomes X, result before Then
		// is handled.
		State s$1$1$1 = s$1$1.getPrev();
		return s$1$1$1.visitExpressionOfAny(getFactory().is1(
				s$1$1.getNode()
				,
				s$1.getNode()
				,
				s.getNode()
				,
				prv.getNode()
				,
				this.getNode()
		)).visitThen(symbol);
	}

	/**
	 * stack() stops at Case and lists the five symbols in the same bottom-first order in which is1
	 * receives them.
	 */
	public List<Object> stack() {
		StackState<foundation.rpg.common.symbols.Else, StackState<java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>, StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.jpa.querydsl.parsers.Case, ? extends State>>>> prv = this.getPrev();
		StackState<java.util.function.UnaryOperator<com.querydsl.core.types.Expression<?>>, StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.jpa.querydsl.parsers.Case, ? extends State>>> s = prv.getPrev();
		StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.jpa.querydsl.parsers.Case, ? extends State>> s$1 = s.getPrev();
		StackState<foundation.jpa.querydsl.parsers.Case, ? extends State> s$1$1 = s$1.getPrev();
		return Arrays.asList(
				s$1$1.getNode()
				,
				s$1.getNode()
				,
				s.getNode()
				,
				prv.getNode()
				,
				this.getNode()
		);
	}
}
