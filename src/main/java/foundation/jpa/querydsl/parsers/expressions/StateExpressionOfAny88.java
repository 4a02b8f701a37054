/*
 * Parser state for an Expression pushed directly above a Case entry. Both of its overrides shift:
 * a When or a UnaryOperator becomes a new state whose prev is this one, so the Case and the
 * Expression stay on the stack for a later reduction.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;

import lombok.val;

import java.util.List;
import java.util.function.UnaryOperator;

import static java.util.Arrays.asList;

public class StateExpressionOfAny88 extends StackState<Expression<?>, StackState<Case, ? extends State>> {

	public StateExpressionOfAny88(SelectRules factory, Expression<?> node, StackState<Case, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override public State visitWhen(final When symbol) {
		return new StateWhen1(getFactory(), symbol, this);
	}

	@Override public State visitUnaryOperatorOfExpressionOfAny(final UnaryOperator<Expression<?>> symbol) {
		return new StateUnaryOperatorOfExpressionOfAny6(getFactory(), symbol, this);
	}

	/**
	 * Bottom first: the Case node, then this Expression.
	 */
	public List<Object> stack() {
		val prev = ((StackState<Case, ? extends State>)getPrev());

		return asList(
				prev.getNode(),
				getNode()
		);
	}
}
