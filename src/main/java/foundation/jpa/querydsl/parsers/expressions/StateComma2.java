/*
 * Parser state reached after a comma that follows a list of expressions, so it expects the next
 * list element to begin. Every visit method pushes the incoming symbol by building a new state
 * that holds it and points back to this one, so the states form a linked stack through their prev
 * references, and the factory is handed on unchanged. The symbols accepted here are literals,
 * identifiers, a left parenthesis, minus, not, case, the aggregate keyword tokens, and expressions
 * already built at each precedence level. stack() reads the two topmost symbols back out.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateComma2 extends StackState<Comma, StackState<List<Expression<?>>, ? extends State>> {

	public StateComma2(SelectRules factory, Comma node, StackState<List<Expression<?>>, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Built expressions also arrive as visits. An expression at each level (any, logical or,
	 * logical and, relational, additive, multiplicative, unary, atomic) goes to the state for that
	 * level. All of them pass the same Expression<?> type, so only the method that is called
	 * decides which state comes next.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny51(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(Case symbol) {
		return new StateCase10(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
	}

	/**
	 * Not is pushed as a symbol of its own, and so is Minus below; neither is joined with the list
	 * on the left at this point.
	 */
	@Override
	public State visitNot(Not symbol) {
		return new StateNot14(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus30(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier29(getFactory(), symbol, this);
	}

	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(@Named("count") Token symbol) {
		return new StateToken$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") Token symbol) {
		return new StateToken$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$27(getFactory(), symbol, this);
	}

	/**
	 * Literals branch on the token's Java type. A Long and a Double therefore lead to different
	 * states even though both are numbers, and True and False have separate symbol classes rather
	 * than a shared boolean.
	 */
	@Override
	public State visitObject(Object symbol) {
		return new StateObject27(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble27(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong27(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString27(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue27(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse27(getFactory(), symbol, this);
	}

	/**
	 * Returns the symbols of the two topmost states, deepest first: the expression list held by
	 * the previous state, then this comma. For a list [a, b] the result is [[a, b], comma]. The
	 * cast restores the type that the constructor accepted for prev.
	 */
	public List<Object> stack() {
		StackState<List<Expression<?>>, ? extends State> tail = (StackState<List<Expression<?>>, ? extends State>) this.getPrev();
		return Arrays.asList(tail.getNode(), this.getNode());
	}
}
