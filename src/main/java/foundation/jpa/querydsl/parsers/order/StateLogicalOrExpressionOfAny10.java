/*
 * Holds one expression where only a closing parenthesis, a comma or Or may follow. RPar and Comma
 * reduce the node through isX, return to the previous state, and forward the token to the state
 * that call returns. Or shifts into StateOr4 and keeps this state beneath it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny10 extends StackState<Expression<?>, State> {
	public StateLogicalOrExpressionOfAny10(OrderRules factory, Expression<?> node, State prev) { super(factory, node, prev); }
	
	@Override public State visitRPar(RPar rPar) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitRPar(rPar); }
	@Override public State visitComma(Comma comma) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitComma(comma); }
	/**
	 * Or is the only token this state shifts rather than reduces on.
	 */
	@Override public State visitOr(Or or) { return new StateOr4(getFactory(), or, this); }
	
	@Override
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
