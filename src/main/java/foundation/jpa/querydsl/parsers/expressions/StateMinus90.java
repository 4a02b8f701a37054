/*
 * Parser state for a minus that follows an expression already on the stack; its prev is a
 * StackState whose node is that expression. The incoming right-hand side may be a multiplicative,
 * unary or atomic expression, an identifier, a parenthesis, an aggregate keyword or a literal.
 * Each is shifted into a matching state that keeps this one as prev, so the chain records left
 * operand, minus and right side in order. A second minus goes to StateMinus30, not back here.
 * stack() returns the left operand and the minus.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

public class StateMinus90 extends StackState<foundation.rpg.common.symbols.Minus, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> {
	public StateMinus90(SelectRules factory, foundation.rpg.common.symbols.Minus node, StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		// The right side can arrive already grouped as a multiplicative expression, which lets a
		// product stand after this minus as a single symbol.
		return new StateMultiplicativeExpressionOfAny98(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
		// A minus directly after this one leads to a different state, StateMinus30, so it does not
		// chain back into this class the way StateMinus71 does.
		return new StateMinus30(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
		return new StateIdentifier29(getFactory(), symbol, this);
	}

	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
		return new StateToken$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@foundation.rpg.parser.Named("sum") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@foundation.rpg.parser.Named("avg") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@foundation.rpg.parser.Named("min") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@foundation.rpg.parser.Named("max") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(java.lang.Object symbol) {
		// A symbol typed only as Object is kept apart from the Double, Long and String literals,
		// each of which has its own target state.
		return new StateObject27(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(java.lang.Double symbol) {
		return new StateDouble27(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(java.lang.Long symbol) {
		return new StateLong27(getFactory(), symbol, this);
	}

	@Override
	public State visitString(java.lang.String symbol) {
		return new StateString27(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(foundation.rpg.common.symbols.True symbol) {
		return new StateTrue27(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(foundation.rpg.common.symbols.False symbol) {
		return new StateFalse27(getFactory(), symbol, this);
	}

	public java.util.List<java.lang.Object> stack() {
		// The prev is typed as a StackState of Expression by the constructor, so getNode() on it
		// yields the left operand directly.
		StackState<com.querydsl.core.types.Expression<?>, ? extends State> prevState = getPrev();
		// For an input like a - ..., the result is [a, minus], ordered from the bottom of the
		// stack to the top.
		return  java.util.Arrays.<java.lang.Object>asList(prevState.getNode(), getNode());
	}
}
