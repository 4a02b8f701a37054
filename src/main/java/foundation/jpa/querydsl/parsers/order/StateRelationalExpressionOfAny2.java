/*
 * A single-expression relational state with when, or and and as lookaheads. For each one, the
 * predecessor takes the expression as a logical-and expression, and the same symbol is replayed on
 * the returned state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the expression on top of the stack to a logical-and expression
 * and lets the previous state handle the next symbol.
 */
public class StateRelationalExpressionOfAny2
	extends StackState <Expression<?>, State>
{
	/**
	 * prev is the state below this expression and owns the logical-and goto.
	 */
	public StateRelationalExpressionOfAny2(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		// when is not consumed here; the state reached after the reduction handles it.
		State prev = getPrev();
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitAnd(symbol);
	}

	/**
	 * One entry, matching what the reduction pops.
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
