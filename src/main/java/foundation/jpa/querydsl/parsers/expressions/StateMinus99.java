/*
 * Parser state for a minus placed after an expression that the previous StackState holds as its
 * node. Incoming right-hand symbols of every listed kind, whether a multiplicative, unary or
 * atomic expression, an identifier, a parenthesis, an aggregate keyword or a literal, are shifted.
 * Each becomes a new state linked back to this one. A minus right after this one leads to
 * StateMinus40, not back here. stack() builds a two-entry frame of left expression and minus from
 * prev and this node.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

public class StateMinus99 extends StackState<foundation.rpg.common.symbols.Minus, StackState<com.querydsl.core.types.Expression<?>, ? extends State>> {
	public StateMinus99(SelectRules factory, foundation.rpg.common.symbols.Minus node, StackState<com.querydsl.core.types.Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		// A whole multiplicative expression is accepted as the right side, so an operand built
		// with a multiplication arrives here already grouped.
		return new StateMultiplicativeExpressionOfAny126(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateUnaryExpressionOfAny37(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
		// Another minus goes to StateMinus40, a different class, so signs after this minus are not
		// handled by this state.
		return new StateMinus40(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
		return new StateLPar59(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
		return new StateIdentifier39(getFactory(), symbol, this);
	}

	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
		return new StateToken$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@foundation.rpg.parser.Named("sum") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@foundation.rpg.parser.Named("avg") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@foundation.rpg.parser.Named("min") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@foundation.rpg.parser.Named("max") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(java.lang.Object symbol) {
		// A symbol typed only as Object is routed apart from the Double, Long and String literals
		// that follow.
		return new StateObject37(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(java.lang.Double symbol) {
		return new StateDouble37(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(java.lang.Long symbol) {
		return new StateLong37(getFactory(), symbol, this);
	}

	@Override
	public State visitString(java.lang.String symbol) {
		return new StateString37(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(foundation.rpg.common.symbols.True symbol) {
		return new StateTrue37(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(foundation.rpg.common.symbols.False symbol) {
		return new StateFalse37(getFactory(), symbol, this);
	}

	public java.util.List<java.lang.Object> stack() {
		// The constructor's parameter type guarantees that prev is a StackState of Expression, so
		// its node is the left operand.
		StackState<com.querydsl.core.types.Expression<?>, ? extends State> prevState = getPrev();
		// The order is bottom to top, so a - ... gives [a, minus].
		return  java.util.Arrays.<java.lang.Object>asList(prevState.getNode(), getNode());
	}
}
