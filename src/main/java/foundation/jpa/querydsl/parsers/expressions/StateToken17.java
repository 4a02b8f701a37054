/*
 * Parser state for a Token entry directly on an Expression entry. It handles the same symbols as
 * StateToken12 but leads to a different family of state classes, so the two stay separate parser
 * positions even though their stacks look alike. Each override shifts a terminal, or takes a goto
 * on UnaryExpressionOfAny or AtomicExpressionOfAny, by building a new state that keeps this one as
 * prev. Nothing is reduced here.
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

public class StateToken17 extends StackState<Token,
		StackState<Expression<?>,? extends State>
	> {

	/**
	 * Stores the Token with the Expression entry as prev; this state does not inspect the Token's
	 * text.
	 */
	public StateToken17(SelectRules factory, Token node, StackState<Expression<?>,? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Goto taken when a reduction above returns to this state with a unary expression.
	 */
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny194(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus136(getFactory(), symbol, this);
	}

	/**
	 * Goto taken when a reduction above returns to this state with an atomic expression.
	 */
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny110(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar172(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier115(getFactory(), symbol, this);
	}

	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(@Named("count") Token symbol) {
		return new StateToken$$110(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") Token symbol) {
		return new StateToken$$$110(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$110(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$110(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$110(getFactory(), symbol, this);
	}

	/**
	 * Literal values of each type, Object, Double, Long and String, shift into matching states.
	 */
	@Override
	public State visitObject(Object symbol) {
		return new StateObject110(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble110(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong110(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString110(getFactory(), symbol, this);
	}

	/**
	 * True and False each shift into their own state.
	 */
	@Override
	public State visitTrue(True symbol) {
		return new StateTrue110(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse110(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		final StackState<Expression<?>,? extends State> prev108 = (StackState<Expression<?>,? extends State>)getPrev();
		// The list holds Expression then Token, bottom to top.
		return Arrays.asList(prev108.getNode(), getNode());
	}
}
