/*
 * Holds one expression that only Then or Or may follow. Then reduces the node through isX, hands
 * the result back to the previous state and forwards Then there. Or shifts into StateOr5, which
 * keeps this state beneath it.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny16 extends StackState<Expression<?>, State> {
	public StateLogicalOrExpressionOfAny16(OrderRules factory, Expression<?> node, State prev) { super(factory, node, prev); }
	
	@Override public State visitThen(Then then) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitThen(then); }
	@Override public State visitOr(Or or) { return new StateOr5(getFactory(), or, this); }
	
	@Override
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
