/*
 * Parser state in which a logical-or expression is on top of the stack, and Else, Or or When may
 * follow it. Else and When each pass the node through isX to form an expression for the previous
 * state, then re-dispatch the symbol on the result. Or shifts to StateOr6, which keeps this node
 * as its left operand.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalOrExpressionOfAny58 extends StackState<Expression<?>, State> {

	public StateLogicalOrExpressionOfAny58(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// Both Else and When take the same reduction; only the symbol replayed afterwards differs.
		return prev.visitExpressionOfAny(getFactory().isX(getNode())).visitElse(symbol);
	}

	@Override
	public State visitOr(Or symbol) {
		return new StateOr6(getFactory(), symbol, this);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// Reducing before When is processed means the logical-or expression is closed off before
		// the state after the goto reads When.
		return prev.visitExpressionOfAny(getFactory().isX(getNode())).visitWhen(symbol);
	}

	public List<Object> stack() {
		return Arrays.<Object> asList(getNode());
	}

}
