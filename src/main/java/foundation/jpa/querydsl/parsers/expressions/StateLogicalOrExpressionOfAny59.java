/*
 * A logical-or expression state that reduces on Else or When. In both cases the node is wrapped
 * with SelectRules.isX and handed to the previous state's goto, then the same symbol is replayed
 * on the state that returns. Or shifts onto StateOr6 to read another operand.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny59 extends StackState<Expression<?>, State> {
	public StateLogicalOrExpressionOfAny59(SelectRules factory, Expression<?> node, State prev) { super(factory, node, prev); }
	
	/**
	 * Else and When take the same reduction path; only the replayed symbol differs.
	 */
	@Override public State visitElse(Else _else) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitElse(_else); }
	@Override public State visitWhen(When when) throws UnexpectedInputException { return getPrev().visitExpressionOfAny(getFactory().isX(getNode())).visitWhen(when); }
	/**
	 * This state is passed as prev, keeping the left operand on the stack for the later OR
	 * reduction.
	 */
	@Override public State visitOr(Or or) { return new StateOr6(getFactory(), or, this); }
	
	@Override
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
