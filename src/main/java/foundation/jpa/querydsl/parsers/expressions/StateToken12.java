/*
 * Parser state for a Token entry sitting directly on an Expression entry, where each overridden
 * symbol is shifted or taken as a goto and none is reduced. Each visit method builds a new state
 * class that keeps this state as its prev. Terminals such as Minus, LPar, Identifier, the
 * aggregate keywords, literal values, True and False each get their own state.
 * UnaryExpressionOfAny and AtomicExpressionOfAny are the goto targets reached when a reduction
 * higher up returns here.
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

public class StateToken12 extends StackState<Token,
		StackState<Expression<?>,? extends State>
	> {

	public StateToken12(SelectRules factory, Token node, StackState<Expression<?>,? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Goto taken when a reduction above returns to this state with a unary expression.
	 */
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny169(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus71(getFactory(), symbol, this);
	}

	/**
	 * Goto taken when a reduction above returns to this state with an atomic expression.
	 */
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar92(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier64(getFactory(), symbol, this);
	}

	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(@Named("count") Token symbol) {
		return new StateToken$$61(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") Token symbol) {
		return new StateToken$$$61(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$61(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$61(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$61(getFactory(), symbol, this);
	}

	/**
	 * Each literal value type, Object, Double, Long and String, shifts into its own matching
	 * state.
	 */
	@Override
	public State visitObject(Object symbol) {
		return new StateObject61(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble61(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong61(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString61(getFactory(), symbol, this);
	}

	/**
	 * True and False shift into separate states.
	 */
	@Override
	public State visitTrue(True symbol) {
		return new StateTrue61(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse61(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		final StackState<Expression<?>,? extends State> prev69 = (StackState<Expression<?>,? extends State>)getPrev();
		// The list holds Expression then Token, bottom to top.
		return Arrays.asList(prev69.getNode(), getNode());
	}
}
