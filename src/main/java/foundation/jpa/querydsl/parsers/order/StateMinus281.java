/*
 * Parser state for a Minus shifted on top of an expression, so the Minus joins that left
 * expression to an operand still to be read. Each visit method wraps the incoming symbol in a new
 * state whose previous link is this object, growing the stack as a linked chain that shares one
 * OrderRules factory. The successor classes here are a separate set from those of the other binary
 * Minus states, such as StateLPar296 for a parenthesis and StateMinus247 for a second Minus.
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
 * Narrowing the previous state to one that holds an Expression guarantees that stack() finds the
 * left operand one step down.
 */
public class StateMinus281 extends StackState<Minus, StackState<Expression<?>, ? extends State>> {
	public StateMinus281(OrderRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		// A right operand may be handed back at the multiplicative, unary or atomic level, and
		// each level leads to a different successor.
		return new StateMultiplicativeExpressionOfAny201(getFactory(), symbol, this);
	}
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny206(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		// A sign after this Minus begins a unary operand and gets its own state, StateMinus247.
		return new StateMinus247(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny206(getFactory(), symbol, this);
	}
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar296(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier215(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$206(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$206(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$206(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$206(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$206(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol) {
		return new StateObject206(getFactory(), symbol, this);
	}
	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble206(getFactory(), symbol, this);
	}
	@Override
	public State visitLong(Long symbol) {
		return new StateLong206(getFactory(), symbol, this);
	}
	@Override
	public State visitString(String symbol) {
		return new StateString206(getFactory(), symbol, this);
	}
	@Override
	public State visitTrue(True symbol) {
		return new StateTrue206(getFactory(), symbol, this);
	}
	@Override
	public State visitFalse(False symbol) {
		return new StateFalse206(getFactory(), symbol, this);
	}	
	/**
	 * Returns the left expression and then this Minus, in push order.
	 */
	public List<Object> stack() {
		// With x - y on the stack, this gives [x, -] while y is still unread.
		StackState<Expression<?>, ? extends State> previous = getPrev();
		return Arrays.asList(
			previous.getNode(),
			getNode()
		);
	}
}
