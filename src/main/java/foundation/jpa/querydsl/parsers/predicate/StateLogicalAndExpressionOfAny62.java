/*
 * Parser state in which a single logical-and expression is on top of the stack, and Or, Else, When
 * or And may follow it. And shifts to StateAnd10. Each of the other three symbols reduces the
 * node, unchanged, into a logical-or expression on the previous state, then re-dispatches that
 * same symbol to the state the goto returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny62 extends StackState<Expression<?>, State> {

	public StateLogicalAndExpressionOfAny62(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// Else is not consumed here; it reaches the state that follows the reduction.
		return prev.visitLogicalOrExpressionOfAny(getNode()).visitElse(symbol);
	}

	@Override
	public State visitAnd(And symbol) {
		// Passing this as the predecessor keeps the current expression under the And symbol as its
		// left operand.
		return new StateAnd10(getFactory(), symbol, this);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalOrExpressionOfAny(getNode()).visitWhen(symbol);
	}

	public List<Object> stack() {
		return Arrays.<Object> asList(getNode());
	}

}
