/*
 * Holds an And symbol on the parser stack directly above an entry whose node is an expression, and
 * decides where each following symbol goes. Every overridden visit method shifts: it builds a new
 * state that stores the incoming symbol, shares this entry's factory and keeps this entry as its
 * predecessor, so the prev links form the stack. None of them inspects or changes the symbol.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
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
 * Typing the predecessor as a StackState over Expression lets stack() read the left-hand
 * expression from getPrev() without a cast.
 */
public class StateAnd2 extends StackState<And, StackState<Expression<?>, ? extends State>> {

	public StateAnd2(OrderRules factory, And node,
			StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * A relational expression that follows the And is pushed above it, not combined with the left
	 * operand here.
	 */
	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny20(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus2(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar2(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject2(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble2(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong2(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString2(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue2(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse2(getFactory(), symbol, this);
	}

	/**
	 * Lists the stacked nodes bottom to top: index 0 is the expression from the entry beneath,
	 * index 1 the And held here. Arrays.asList returns a fixed-size list, so callers cannot add or
	 * remove elements.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> previous = getPrev();
		return Arrays.asList(new Object[] {
				previous.getNode(),
				getNode()
		});
	}

}
