/*
 * A single-expression relational state whose lookaheads are a right parenthesis, or and and. For
 * each one, the predecessor receives the expression as a logical-and expression, and the same
 * symbol is handed on to the returned state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the expression on top of the stack to a logical-and expression
 * and lets the previous state handle the next symbol.
 */
public class StateRelationalExpressionOfAny3
	extends StackState <Expression<?>, State>
{
	/**
	 * prev is the state the expression was pushed onto and the target of the reduction.
	 */
	public StateRelationalExpressionOfAny3(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// The right parenthesis stays unconsumed, so the state reached after the goto can match
		// it.
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitRPar(symbol);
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
	 * One entry, since only this expression is popped.
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
