/*
 * LR parser state holding the expression directly after Case. A When token is shifted into
 * StateWhen1. A UnaryOperator node arriving here is pushed as
 * StateUnaryOperatorOfExpressionOfAny1, and it then sits between this expression and a later Else,
 * as StateExpressionOfAny123 expects.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

public class StateExpressionOfAny2 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

	public StateExpressionOfAny2(SelectRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * The operator value is stacked on top of this state rather than applied, so a later reduction
	 * can combine it with Case and this expression.
	 */
	@Override
	public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>>  node) {
		return new StateUnaryOperatorOfExpressionOfAny1 (getFactory(), node, this);
	}
	/**
	 * Shifts When; this state remains its predecessor, so Case and the expression stay reachable.
	 */
	@Override
	public State visitWhen(When node) {
		return new StateWhen1(getFactory(), node, this);
	}

	/**
	 * Nodes come back bottom-up as [Case, expression].
	 */
	public List<Object> stack() {
		var prev0 = (StackState<Case, ? extends State>)getPrev();
		return Arrays.asList(prev0.getNode(), getNode());
	}




}
