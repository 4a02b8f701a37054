/*
 * Handles a Minus token pushed onto a predecessor of any State type, and routes the next symbol to
 * a successor state. Each successor gets the shared factory and this state as its predecessor, so
 * states form a linked chain that ends at the newest one. The successors come from the 2-suffixed
 * family, except that a unary expression goes to StateUnaryExpressionOfAny7. stack() returns only
 * the minus node held here.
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
 * Because the predecessor may be any State, this class offers no MultiplicativeExpressionOfAny
 * transition and reads nothing from below.
 */
public class StateMinus2 extends StackState<Minus, foundation.jpa.querydsl.parsers.expressions.State> {
	/**
	 * The node is the Minus just consumed; prev is whatever state was on top when it arrived.
	 */
	public StateMinus2(SelectRules factory, Minus node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		// The unary-expression successor is the one target outside the 2-suffixed family used by
		// the other transitions here.
		return new foundation.jpa.querydsl.parsers.expressions.StateUnaryExpressionOfAny7(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// Repeated signs loop back to this class: for - - - 5 three StateMinus2 objects are
		// chained, each pointing at the one before.
		return new foundation.jpa.querydsl.parsers.expressions.StateMinus2(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateAtomicExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLPar2(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		// An identifier, like each other symbol, becomes the node of its successor, and this minus
		// becomes that successor's predecessor.
		return new foundation.jpa.querydsl.parsers.expressions.StateIdentifier2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count")Token symbol) {
		// Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
		return new StateToken$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum")Token symbol) {
		return new StateToken$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg")Token symbol) {
		return new StateToken$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min")Token symbol) {
		return new StateToken$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max")Token symbol) {
		return new StateToken$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		// Object acts as a catch-all literal visit, separate from the Double, Long, String and
		// boolean visits that follow.
		return new foundation.jpa.querydsl.parsers.expressions.StateObject2(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateDouble2(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLong2(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateString2(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateTrue2(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateFalse2(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// The single-element list holds the minus node; with a one-element array the list is fixed
		// at size one.
		return Arrays.asList(new Object[]{getNode()});
	}
}
