/*
 * A single-expression relational state whose lookaheads are a right parenthesis, or, and and
 * comma. Each handler reduces the expression through the predecessor's logical-and goto and
 * replays the symbol on the state that comes back.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the expression on top of the stack to a logical-and expression
 * and lets the previous state handle the next symbol.
 */
public class StateRelationalExpressionOfAny12
	extends StackState <Expression<?>, State>
{
	/**
	 * prev is the state that owns the goto for a reduced logical-and expression.
	 */
	public StateRelationalExpressionOfAny12(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		State prev = getPrev();
		// The right parenthesis is not consumed here; the state reached after the goto decides
		// whether it closes a group.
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

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitComma(symbol);
	}

	/**
	 * Holds one entry, since the reduction pops only this expression.
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
