/*
 * Parser state for a Minus whose previous state may be of any kind, so it acts as a prefix sign
 * awaiting its operand. Unlike the binary Minus states it has no branch for a multiplicative
 * expression, only for a unary expression or the symbols that begin one, each shifted into a new
 * state linked back to this one.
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
 * The previous state is a plain State, so nothing below this Minus is assumed to be an expression.
 */
public class StateMinus30 extends StackState<Minus, State> {
	public StateMinus30(OrderRules factory, Minus node, State prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny80(getFactory(), symbol, this);
	}
	@Override
	public State visitMinus(Minus symbol) {
		// A repeated sign re-enters this same class, so - - x stacks two StateMinus30 objects,
		// each pointing at the one before.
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
	 * A one-element list holding just this Minus; the previous state is not read, since its type
	 * here is plain State.
	 */
	public List<Object> stack() {
		return Arrays.asList(
			getNode()
		);
	}
}
