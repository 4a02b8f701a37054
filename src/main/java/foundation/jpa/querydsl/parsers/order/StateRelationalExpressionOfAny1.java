/*
 * A parser state that holds one relational expression on top of any State. End of input and the
 * asc, desc, nulls, or, and and comma symbols are each handled the same way. The expression is
 * handed to the predecessor as a logical-and expression, and the same symbol is then replayed on
 * whatever state that call returns. No symbol is consumed here, so one lookahead can trigger a
 * chain of reductions down the stack before anything is shifted.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Reduces the expression on top of the stack to a logical-and expression
 * and lets the previous state handle the next symbol.
 */
public class StateRelationalExpressionOfAny1
	extends StackState <Expression<?>, State>
{
	/**
	 * node is the expression just recognised, and prev is the state it was pushed onto; prev is
	 * the one that receives node when it is reduced.
	 */
	public StateRelationalExpressionOfAny1(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// The predecessor, not this state, decides where the logical-and goto leads.
		State prev = getPrev();
		// The state returned by the goto, not this one, decides what End means, so an unfinished
		// input is reported further down.
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitEnd(symbol);
	}

	/**
	 * asc, desc and nulls all arrive as plain Token values, told apart only by the visit method
	 * they are dispatched to.
	 */
	@Override
	public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitToken$$$(symbol);
	}

	@Override
	public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitToken$$$$(symbol);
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
	public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitToken(symbol);
	}

	/**
	 * The comma follows the same reduce-and-replay path as the others.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		State prev = getPrev();
		return prev.visitLogicalAndExpressionOfAny(getNode()).visitComma(symbol);
	}

	/**
	 * Lists the symbols this state holds, bottom first; here just the single expression.
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
