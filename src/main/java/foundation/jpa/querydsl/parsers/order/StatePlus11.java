/*
 * Another Plus state with the same stack shape and operand set as StatePlus1, waiting for the
 * right operand of an addition. Apart from the multiplicative goto, which leads to
 * StateMultiplicativeExpressionOfAny97, every successor here is the same class that StateOr4 uses,
 * so those shared states are reached with either an Or or a Plus state beneath them and must work
 * with both. Each visit shifts its value into a new state linked back to this one.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The bounds fix a Plus node above a state holding the left Expression.
 */
public class StatePlus11 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
	public StatePlus11(
			final OrderRules factory, final Plus symbol,
			final StackState<Expression<?>, ? extends State> prev
	) {
		super(factory, symbol, prev);
	}

	/**
	 * The one goto whose successor is not shared with StateOr4; a completed multiplicative operand
	 * is tracked separately after a Plus.
	 */
	@Override
	public State visitMultiplicativeExpressionOfAny(final Expression<?> expression) {
		return new StateMultiplicativeExpressionOfAny97(
				getFactory(), expression, this
		);
	}

	@Override
	public State visitUnaryExpressionOfAny(final Expression<?> expression) {
		return new StateUnaryExpressionOfAny27(
				getFactory(), expression, this
		);
	}

	/**
	 * A Minus starts the right operand as a unary minus.
	 */
	@Override
	public State visitMinus(final Minus symbol) {
		return new StateMinus30(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(final Expression<?> expression) {
		return new StateAtomicExpressionOfAny27(
				getFactory(), expression, this
		);
	}

	/**
	 * An opening parenthesis makes the operand a nested expression.
	 */
	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(final Identifier identifier) {
		return new StateIdentifier28(
				getFactory(), identifier, this
		);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") final Token o) {
		return new StateToken$$$$$$27(getFactory(), o, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") final Token o) {
		return new StateToken$$$$$$$27(getFactory(), o, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") final Token o) {
		return new StateToken$$$$$$$$27(getFactory(), o, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") final Token o) {
		return new StateToken$$$$$$$$$27(getFactory(), o, this);
	}

	@Override
	public State
	visitToken$$$$$$$$$$(@Named("max") final Token o) {
		return new StateToken$$$$$$$$$$27(getFactory(), o, this);
	}

	/**
	 * Literals and objects are shifted as leaf operands into the same successors StateOr4 uses.
	 */
	@Override
	public State visitObject(final Object o) {
		return new StateObject27(getFactory(), o, this);
	}

	@Override
	public State visitDouble(final Double number) {
		return new StateDouble27(getFactory(), number, this);
	}

	@Override
	public State visitLong(final Long number) {
		return new StateLong27(getFactory(), number, this);
	}

	@Override
	public State visitString(final String string) {
		return new StateString27(getFactory(), string, this);
	}

	@Override
	public State visitTrue(final True aTrue) {
		return new StateTrue27(getFactory(), aTrue, this);
	}

	@Override
	public State visitFalse(final False aFalse) {
		return new StateFalse27(getFactory(), aFalse, this);
	}


	/**
	 * Returns the left expression and then the Plus symbol, bottom to top.
	 */
	public List<Object> stack() {
		final
		StackState<Expression<?>, ? extends State> r = getPrev();
		return Arrays.asList(r.getNode(), getNode());
	}
}
