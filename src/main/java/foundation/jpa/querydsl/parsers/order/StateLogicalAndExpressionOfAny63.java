/*
 * Lone AND-level expression where else, when, or, or and may follow, with no OR operand pending
 * beneath it. Else, When and Or each promote the expression unchanged to the OR level on the
 * previous state and replay the token there. And shifts into StateAnd10.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny63 extends StackState<Expression<?>, State> {
	public StateLogicalAndExpressionOfAny63(OrderRules factory, Expression<?> node, State prev) { super(factory, node, prev); }
	
	@Override public State visitElse(Else _else) throws UnexpectedInputException { return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitElse(_else); }
	@Override public State visitWhen(When when) throws UnexpectedInputException  { return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitWhen(when); }
	@Override public State visitOr(Or or) throws UnexpectedInputException  { return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitOr(or); }
	/**
	 * Shifting rather than reducing here keeps a and b together as one AND-level operand.
	 */
	@Override public State visitAnd(And and) { return new StateAnd10(getFactory(), and, this); }
	
	@Override
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
