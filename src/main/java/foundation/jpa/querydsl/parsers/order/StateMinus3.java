/*
 * Parser state entered when a Minus follows an already parsed expression, making it a binary
 * operator whose right operand comes next. Every visit method shifts one symbol into a fresh state
 * linked back to this one through its constructor, so the same OrderRules factory travels down the
 * chain. Its successors are the "1"-numbered classes, such as StateLPar1, StateIdentifier1 and
 * StateMinus1, one for each symbol that may start or complete the operand.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
 * The previous state must be an Expression-holding stack state, and stack() depends on that one
 * step down.
 */
public class StateMinus3 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
	public StateMinus3(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		// A completed multiplicative expression is accepted here, as are unary and atomic ones,
		// each through a distinct class.
		return new StateMultiplicativeExpressionOfAny18(getFactory(), symbol, this);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		// A second Minus starts a unary operand and is shifted into StateMinus1.
		return new StateMinus1(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
	}
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar1(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier1(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$1(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$1(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$1(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$1(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$1(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol) {
		return new StateObject1(getFactory(), symbol, this);
	}
	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble1(getFactory(), symbol, this);
	}
	@Override
	public State visitLong(Long symbol) {
		return new StateLong1(getFactory(), symbol, this);
	}
	@Override
	public State visitString(String symbol) {
		return new StateString1(getFactory(), symbol, this);
	}
	@Override
	public State visitTrue(True symbol) {
		return new StateTrue1(getFactory(), symbol, this);
	}
	@Override
	public State visitFalse(False symbol) {
		return new StateFalse1(getFactory(), symbol, this);
	}	
	/**
	 * Returns the left expression and this Minus in push order.
	 */
	public List<Object> stack() {
		// If the input so far is p - , the list is [p, -].
		StackState<Expression<?>, ? extends State> previous = getPrev();
		return Arrays.asList(
			previous.getNode(),
			getNode()
		);
	}
}
