/*
 * Parser state after an expression followed by a Plus, waiting for the right operand. Each visit
 * shifts the incoming value into a new successor linked back to this state, and the expression
 * visits serve as gotos after a reduction above. This class overrides only the multiplicative,
 * unary and atomic expression gotos plus the symbols that can start them; it has no Not,
 * relational, additive or logical-and visits, so the right operand is taken at multiplicative
 * level or narrower.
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
 * Stack shape: a Plus node on top of a state whose node is the left Expression.
 */
public class StatePlus1 extends StackState<Plus, StackState<Expression<?>, ? extends State>> {
	public StatePlus1(OrderRules rules, Plus symbol, StackState<Expression<?>, ? extends State> state) {
		super(rules, symbol, state);
	}

	/**
	 * Goto for a finished multiplicative operand; the successor then has the left expression and
	 * the Plus beneath it through its predecessor chain.
	 */
	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> expression) {
		return new StateMultiplicativeExpressionOfAny17(getFactory(), expression, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> expression) {
		return new StateUnaryExpressionOfAny1(getFactory(), expression, this);
	}

	/**
	 * A Minus here opens the right operand with a unary minus, because the Plus has already joined
	 * the left operand.
	 */
	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus1(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> expression) {
		return new StateAtomicExpressionOfAny1(getFactory(), expression, this);
	}

	/**
	 * An opening parenthesis lets the operand be a nested expression.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar1(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier identifier) {
		return new StateIdentifier1(getFactory(), identifier, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") Token o) {
		return new StateToken$$$$$$1(getFactory(), o, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") Token o) {
		return new StateToken$$$$$$$1(getFactory(), o, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token o) {
		return new StateToken$$$$$$$$1(getFactory(), o, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token o) {
		return new StateToken$$$$$$$$$1(getFactory(), o, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token o) {
		return new StateToken$$$$$$$$$$1(getFactory(), o, this);
	}

	/**
	 * Literal and object values are shifted as leaf operands, each into a successor of matching
	 * type.
	 */
	@Override
	public State visitObject(Object o) {
		return new StateObject1(getFactory(), o, this);
	}

	@Override
	public State visitDouble(Double number) {
		return new StateDouble1(getFactory(), number, this);
	}

	@Override
	public State visitLong(Long number) {
		return new StateLong1(getFactory(), number, this);
	}

	@Override
	public State visitString(String string) {
		return new StateString1(getFactory(), string, this);
	}

	@Override
	public State visitTrue(True aTrue) {
		return new StateTrue1(getFactory(), aTrue, this);
	}

	@Override
	public State visitFalse(False aFalse) {
		return new StateFalse1(getFactory(), aFalse, this);
	}

	/**
	 * Bottom-to-top stack values: the left expression, then the Plus symbol.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> r = getPrev();
		return Arrays.asList(r.getNode(), getNode());
	}
}
