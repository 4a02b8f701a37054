/*
 * Parser state for a prefix Minus, reached from StateMinus27 when a second sign follows a binary
 * Minus, and from itself when signs repeat. It accepts a unary expression or a symbol that starts
 * one, each shifted into a new state linked back here. Apart from the unary expression, which goes
 * to StateUnaryExpressionOfAny25, every symbol leads to the same class that StateMinus27 picks.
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
 * The previous state is typed as plain State because it may be StateMinus27, another StateMinus5
 * or something else.
 */
public class StateMinus5 extends StackState<Minus, State> {
	public StateMinus5(OrderRules factory, Minus node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		// A finished unary operand moves to StateUnaryExpressionOfAny25, where StateMinus27 would
		// use StateUnaryExpressionOfAny4.
		return new StateUnaryExpressionOfAny25(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		// For a - - - b, the second and third signs each become a StateMinus5.
		return new StateMinus5(getFactory(), symbol, this);
	}
	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
	}
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar5(getFactory(), symbol, this);
	}
	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
	}
	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
	}
	@Override
	public State visitObject(Object symbol) {
		return new StateObject4(getFactory(), symbol, this);
	}
	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble4(getFactory(), symbol, this);
	}
	@Override
	public State visitLong(Long symbol) {
		return new StateLong4(getFactory(), symbol, this);
	}
	@Override
	public State visitString(String symbol) {
		return new StateString4(getFactory(), symbol, this);
	}
	@Override
	public State visitTrue(True symbol) {
		return new StateTrue4(getFactory(), symbol, this);
	}
	@Override
	public State visitFalse(False symbol) {
		return new StateFalse4(getFactory(), symbol, this);
	}	
	/**
	 * Only this Minus is listed; for a - - b the inner state's list is [-].
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
