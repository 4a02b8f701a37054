/*
 * Represents an And on the parse stack that sits directly on an expression entry, and routes each
 * next symbol to a dedicated successor state. All its visit overrides shift in the same way: a new
 * state is made from getFactory(), the symbol and this entry, so the pushed state is given this
 * entry as its predecessor. The only difference from StateAnd2 is the set of successor classes it
 * chooses.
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

public class StateAnd3 extends StackState<And, StackState<Expression<?>, ? extends State>> {

	/**
	 * prev must be the entry that held the expression before the And was read; stack() takes the
	 * left-hand node from it.
	 */
	public StateAnd3(OrderRules factory, And node,
			StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny31(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
	}

	/**
	 * A Minus immediately after the And is shifted too, so an expression, the And and a Minus end
	 * up as three chained entries.
	 */
	@Override
	public State visitMinus(Minus symbol) {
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

	/**
	 * Tokens named count through max are told apart only by which visitToken method receives them.
	 */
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
	 * Returns [left expression, And] in stack order, bottom first; the list is a fixed-size
	 * Arrays.asList view.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> previous = getPrev();
		return Arrays.asList(new Object[] {
				previous.getNode(),
				getNode()
		});
	}

}
