/*
 * Lone AND-level expression where a closing parenthesis, or, or and may follow, like
 * StateLogicalAndExpressionOfAny28 but without a pending left operand.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny3 extends StackState<Expression<?>, State> {
	public StateLogicalAndExpressionOfAny3(OrderRules factory, Expression<?> node, State prev) { super(factory, node, prev); }
	
	/**
	 * No factory call is made: the expression is relabelled as OR-level on the state below, and
	 * the parenthesis is replayed there.
	 */
	@Override public State visitRPar(RPar rPar) throws UnexpectedInputException { return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitRPar(rPar); }
	@Override public State visitOr(Or or) throws UnexpectedInputException { return getPrev().visitLogicalOrExpressionOfAny(getNode()).visitOr(or); }
	/**
	 * Shares StateAnd3 with StateLogicalAndExpressionOfAny28.
	 */
	@Override public State visitAnd(And and) { return new StateAnd3(getFactory(), and, this); }
	
	@Override
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
