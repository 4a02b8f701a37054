/*
 * Handles the parser position right after an expression and a "!=" symbol have been read, where
 * the next input must begin the right-hand operand. Every visit method here shifts: it wraps the
 * incoming symbol in a new state whose predecessor is this one, so the stack grows by one level.
 * No method here reduces or pops the stack. stack() reads this level and the one below it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

import java.util.Arrays;
import java.util.List;

/**
 * The second type argument requires the state below to hold an expression, which is the left
 * operand that stack() reads back.
 */
public class StateExclEqual6 extends StackState<foundation.rpg.common.symbols.ExclEqual, StackState<com.querydsl.core.types.Expression<?>, ? extends State>>{
	/**
	 * The "!=" node becomes this level's node, and prev must be the state holding the left
	 * expression.
	 */
	public StateExclEqual6(SelectRules factory, foundation.rpg.common.symbols.ExclEqual node, StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}
	
	/**
	 * Each expression level that is already built (additive, multiplicative, unary, atomic) shifts
	 * into its own successor state, so the state type alone records which level the right operand
	 * has reached.
	 */
	@Override
	public State visitAdditiveExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny151(getFactory(), symbol, this);
	}
	@Override
	public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny168(getFactory(), symbol, this);
	}
	@Override
	public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateUnaryExpressionOfAny206(getFactory(), symbol, this);
	}
	/**
	 * A leading minus is shifted as a token. In "a != -b", Minus is pushed with this state as its
	 * predecessor before b is read.
	 */
	@Override
	public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
		return new StateMinus247(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
	}
	/**
	 * An opening parenthesis is also accepted here, so a parenthesised operand can follow the
	 * "!=".
	 */
	@Override
	public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
		return new StateLPar296(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
		return new StateIdentifier216(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
		return new StateToken$$206(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$(@foundation.rpg.parser.Named("sum") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$206(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$(@foundation.rpg.parser.Named("avg") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$206(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$(@foundation.rpg.parser.Named("min") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$206(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$(@foundation.rpg.parser.Named("max") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$206(getFactory(), symbol, this);
	}
	/**
	 * Literal values (Object, Double, Long, String, True, False) are shifted as raw nodes, and
	 * each type maps to a distinct successor.
	 */
	@Override
	public State visitObject(java.lang.Object symbol) {
		return new StateObject206(getFactory(), symbol, this);
	}
	@Override
	public State visitDouble(java.lang.Double symbol) {
		return new StateDouble206(getFactory(), symbol, this);
	}
	@Override
	public State visitLong(java.lang.Long symbol) {
		return new StateLong206(getFactory(), symbol, this);
	}
	@Override
	public State visitString(java.lang.String symbol) {
		return new StateString206(getFactory(), symbol, this);
	}
	@Override
	public State visitTrue(foundation.rpg.common.symbols.True symbol) {
		return new StateTrue206(getFactory(), symbol, this);
	}
	@Override
	public State visitFalse(foundation.rpg.common.symbols.False symbol) {
		return new StateFalse206(getFactory(), symbol, this);
	}

	/**
	 * Returns the symbols of this state's part of the stack, bottom first: the left expression,
	 * then the "!=" node. The cast relies on the constructor's typed predecessor.
	 */
	public List<Object> stack() {
		StackState<com.querydsl.core.types.Expression<?>, ? extends State> prv = (StackState<com.querydsl.core.types.Expression<?>, ? extends State>)this.getPrev();
		// Arrays.asList gives a fixed-size list, so callers can read entries but cannot add or
		// remove them.
		return Arrays.asList(
				prv.getNode()
				,
				this.getNode()
		);
	}
}
