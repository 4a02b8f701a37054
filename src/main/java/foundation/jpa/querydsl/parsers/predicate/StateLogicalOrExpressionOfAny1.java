/*
 * Parser state in which a logical-or expression is on top of the stack, and Or or End may follow
 * it. Or shifts to StateOr1 to begin another operand. End wraps the node through the factory's isX
 * call into an expression, hands it to the previous state, and then re-dispatches End.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny1 extends StackState<Expression<?>, State> {

	public StateLogicalOrExpressionOfAny1(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitOr(Or symbol) {
		return new StateOr1(getFactory(), symbol, this);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// End is offered to the returned state only after the wrapped expression has been pushed
		// by that goto.
		return prev.visitExpressionOfAny(getFactory().isX(getNode())).visitEnd(symbol);
	}

	public List<Object> stack() {
		return Arrays.<Object> asList(getNode());
	}

}
