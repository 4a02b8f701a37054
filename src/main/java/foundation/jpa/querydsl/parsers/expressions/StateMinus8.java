/*
 * Parser state for a minus sign that sits directly above a StackState holding an Expression, so
 * the minus follows an operand that has already been parsed. It accepts the right-hand side at any
 * level, from a whole multiplicative expression down to atoms, identifiers, parentheses, literals
 * and aggregate keywords. Each of these shifts into a new state with this one as prev. A further
 * minus moves to StateMinus2 rather than back into this class. stack() exposes the two-entry frame
 * of left operand and minus.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

public class StateMinus8 extends StackState<foundation.rpg.common.symbols.Minus, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> {
	public StateMinus8(SelectRules factory, foundation.rpg.common.symbols.Minus node, StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		// Unlike StateMinus71, this state takes a whole multiplicative expression after the minus,
		// so a right side built with a multiplication arrives here as one symbol.
		return new StateMultiplicativeExpressionOfAny39(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
		return new StateMinus2(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
		return new StateLPar2(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
		return new StateIdentifier2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
		// Each aggregate keyword token is told apart by its @Named value (count, sum, avg, min,
		// max) and shifts into a state of its own.
		return new StateToken$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@foundation.rpg.parser.Named("sum") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@foundation.rpg.parser.Named("avg") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@foundation.rpg.parser.Named("min") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@foundation.rpg.parser.Named("max") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(java.lang.Object symbol) {
		return new StateObject2(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(java.lang.Double symbol) {
		return new StateDouble2(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(java.lang.Long symbol) {
		return new StateLong2(getFactory(), symbol, this);
	}

	@Override
	public State visitString(java.lang.String symbol) {
		return new StateString2(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(foundation.rpg.common.symbols.True symbol) {
		return new StateTrue2(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(foundation.rpg.common.symbols.False symbol) {
		return new StateFalse2(getFactory(), symbol, this);
	}

	public java.util.List<java.lang.Object> stack() {
		// The constructor accepts only a StackState of Expression as prev, so the left operand's
		// node can be read here without a cast or a type check.
		StackState<com.querydsl.core.types.Expression<?>, ? extends State> prevState = getPrev();
		// The list runs from the bottom of the stack up: for a - ... it is [a, minus], with the
		// left operand first.
		return  java.util.Arrays.<java.lang.Object>asList(prevState.getNode(), getNode());
	}
}
