/*
 * A single-expression relational state with then, or and and as lookaheads. Each one makes the
 * predecessor accept the expression as a logical-and expression, and the same symbol is then
 * forwarded to the state that results.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the expression on top of the stack to a logical-and expression
 * and lets the previous state handle the next symbol.
 */
public class StateRelationalExpressionOfAny18
	extends StackState <Expression<?>, State>
{
	/**
	 * prev receives the expression when any of the three lookaheads arrives.
	 */
	public StateRelationalExpressionOfAny18(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// then is passed on untouched, so the reduced result can keep reducing upward before then
		// is shifted.
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitThen(symbol);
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
	 * Lists just the held expression, which matches the single entry the reduction removes.
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
