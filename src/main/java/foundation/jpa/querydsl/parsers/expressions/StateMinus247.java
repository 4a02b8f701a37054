/*
 * Handles a Minus token pushed on a predecessor of any State type and routes whatever follows to
 * the matching successor. Every successor is created with the shared factory and linked back to
 * this state, so the chain grows by one per symbol. The successors belong to the 206-suffixed
 * family, with 240, 296 and 216 used for the unary, parenthesis and identifier cases. stack()
 * returns just the minus node.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * No Expression is required below this minus, and no multiplicative-expression transition is
 * offered.
 */
public class StateMinus247 extends StackState<Minus, foundation.jpa.querydsl.parsers.expressions.State> {
	public StateMinus247(SelectRules factory, Minus node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		// A unary expression goes to StateUnaryExpressionOfAny240, with this minus kept as its
		// predecessor.
		return new foundation.jpa.querydsl.parsers.expressions.StateUnaryExpressionOfAny240(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// Consecutive signs re-enter this class, adding one StateMinus247 per minus to the chain.
		return new foundation.jpa.querydsl.parsers.expressions.StateMinus247(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateAtomicExpressionOfAny206(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// An opening parenthesis leads to StateLPar296 rather than a 206-suffixed state.
		return new foundation.jpa.querydsl.parsers.expressions.StateLPar296(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateIdentifier216(getFactory(), symbol, this);
	}

	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(@Named("count")Token symbol) {
		return new StateToken$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum")Token symbol) {
		return new StateToken$$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg")Token symbol) {
		return new StateToken$$$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min")Token symbol) {
		return new StateToken$$$$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max")Token symbol) {
		return new StateToken$$$$$$206(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		// Object gets its own successor apart from the Double, Long, String and boolean visits
		// below.
		return new foundation.jpa.querydsl.parsers.expressions.StateObject206(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateDouble206(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLong206(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateString206(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateTrue206(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateFalse206(getFactory(), symbol, this);
	}

	/**
	 * Only the minus node is listed; the predecessor is not read, since its type gives no node
	 * type to rely on.
	 */
	public List<Object> stack() {
		return Arrays.asList(new Object[]{getNode()});
	}
}
