/*
 * Parser state in which a single logical-and expression is on top of the stack, and And, Or or
 * When may follow it. And is shifted onto a new state. Or and When first reduce the node into a
 * logical-or expression on the previous state, then pass the same symbol on to the state that
 * results.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLogicalAndExpressionOfAny2 extends StackState<Expression<?>, State> {

	public StateLogicalAndExpressionOfAny2(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalOrExpressionOfAny(getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) {
		// Passing this state as the predecessor keeps the left operand on the stack beneath the
		// And symbol.
		return new StateAnd2(getFactory(), symbol, this);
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
