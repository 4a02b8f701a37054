/*
 * Parser state reached after an expression followed by an Or symbol, waiting for the right-hand
 * operand. Each visit method shifts the incoming terminal or nonterminal value by wrapping it in a
 * new successor state whose predecessor is this one, so the states form a linked stack that can be
 * walked down through getPrev(). The expression visits act as gotos: a later state reduces a
 * finished operand and calls the matching method here, the same way StateOrderSpecifierOfAny1
 * calls its own predecessor.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bounds fix the stack shape below this state: an Or node directly above a state whose
 * node is an Expression, so getPrev() yields that expression state without a cast.
 */
public class StateOr4 extends StackState<Or, StackState<Expression<?>, ? extends State>> {

	/**
	 * The rules object becomes the factory returned by getFactory() and is handed unchanged to
	 * every successor built here, so all states of one parse share it.
	 */
	public StateOr4(OrderRules rules, Or symbol, StackState<Expression<?>, ? extends State> state) {
		super(rules, symbol, state);
	}

	/**
	 * Goto taken when a reduction above this state yields a logical-and expression, which then
	 * rests on the Or as its right operand.
	 */
	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny55(getFactory(), symbol, this);
	}

	/**
	 * Shifting a Not lets the right operand begin with a negation.
	 */
	@Override
	public State visitNot(Not symbol) {
		return new StateNot14(getFactory(), symbol, this);
	}

	/**
	 * Each expression-level goto has its own successor class, so an operand is tracked separately
	 * depending on the level at which it arrives.
	 */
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

	/**
	 * An opening parenthesis starts a nested expression as the operand.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier28(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
	}

	/**
	 * Literal values are shifted directly, each into a successor class matching its type.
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
	 * Returns the stack values from bottom to top: for input a or, the list is the expression for
	 * a followed by the Or symbol.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> r = getPrev();
		return Arrays.asList(r.getNode(), getNode());
	}
	
}
