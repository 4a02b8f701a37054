/*
 * Parser state in which a logical-or expression is on top of the stack, and Or or When may follow
 * it. Or shifts to StateOr2 with this node beneath it. When finishes the node through isX as an
 * expression on the previous state, then gives When to the state that produces.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny2 extends StackState<Expression<?>, State> {

	public StateLogicalOrExpressionOfAny2(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitOr(Or symbol) {
		return new StateOr2(getFactory(), symbol, this);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// When is re-dispatched rather than consumed here, so the state after the goto decides how
		// it is handled.
		return prev.visitExpressionOfAny(getFactory().isX(getNode())).visitWhen(symbol);
	}

	public List<Object> stack() {
		return Arrays.<Object> asList(getNode());
	}

}
