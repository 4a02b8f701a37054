/*
 * A single-expression relational state whose lookaheads are else, when, or and and. Each handler
 * lets the predecessor take the expression as a logical-and expression, then forwards the symbol
 * to the state that comes back. No symbol is consumed here.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the expression on top of the stack to a logical-and expression
 * and lets the previous state handle the next symbol.
 */
public class StateRelationalExpressionOfAny67
	extends StackState <Expression<?>, State>
{
	/**
	 * prev is the state below the expression and owns the logical-and goto.
	 */
	public StateRelationalExpressionOfAny67(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// else is not shifted here; after the reduction, the returned state decides how to handle
		// it.
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// when follows the same path, so the reduced result can climb further before when is
		// shifted.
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
	 * One entry, matching the single expression the reduction pops.
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
