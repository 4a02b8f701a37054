/*
 * A logical-or expression state whose only reducing lookahead is When. The node is wrapped with
 * SelectRules.isX and passed to the previous state's goto, then When is replayed there. Or shifts
 * onto StateOr2.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny2 extends StackState<Expression<?>, State> {
	public StateLogicalOrExpressionOfAny2(SelectRules factory, Expression<?> node, State prev) { super(factory, node, prev); }
	
	@Override public State visitWhen(When when) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitWhen(when); }
	/**
	 * This state is kept as prev, so the left operand is still on the stack when the OR reduces.
	 */
	@Override public State visitOr(Or or) { return new StateOr2(getFactory(), or, this); }
	
	@Override
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
