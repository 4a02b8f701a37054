/*
 * Parser state that keeps a Star token above a predecessor holding an Expression. Every visitor
 * shifts the incoming symbol by constructing a successor state that shares the SelectRules factory
 * and takes this state as prev, so the parse stack is the chain of prev links. stack() reads back
 * the two nodes this state depends on.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateStar3 extends StackState<Star, StackState<Expression<?>, ? extends State>> {
	/**
	 * The declared prev type requires an Expression node directly underneath, and stack() casts
	 * getPrev() on that basis.
	 */
	public StateStar3(final SelectRules factory, final Star node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * The new state refers back to this one, so the Star and the Expression below it stay on the
	 * stack.
	 */
	@Override
	public

	State visitUnaryExpressionOfAny(final Expression<?> symbol) {
		return new StateUnaryExpressionOfAny70(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitMinus(final Minus symbol) {
		return new StateMinus5(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitAtomicExpressionOfAny(final Expression<?> symbol) {
		return new StateAtomicExpressionOfAny4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitLPar(final LPar symbol) {
		return new StateLPar5(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitIdentifier(final Identifier symbol) {
		return new StateIdentifier4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitToken$$(@Named(value = "count")
	final Token symbol) {
		// Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
		return new StateToken$$4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitToken$$$(@Named(value = "sum")
	final Token symbol) {
		return new StateToken$$$4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitToken$$$$(@Named(value = "avg")
	final Token symbol) {
		return new StateToken$$$$4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitToken$$$$$(@Named(value = "min")
	final Token symbol) {
		return new StateToken$$$$$4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitToken$$$$$$(@Named(value = "max")
	final Token symbol) {
		return new StateToken$$$$$$4(this.getFactory(), symbol, this);
	}

	/**
	 * The received value is kept as the new node without conversion.
	 */
	@Override
	public

	State visitObject(final Object symbol) {
		return new StateObject4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitDouble(final Double symbol) {
		return new StateDouble4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitLong(final Long symbol) {
		return new StateLong4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitString(final String symbol) {
		return new StateString4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitTrue(final True symbol) {
		return new StateTrue4(this.getFactory(), symbol, this);
	}

	@Override
	public

	State visitFalse(final False symbol) {
		return new StateFalse4(this.getFactory(), symbol, this);
	}

	/**
	 * The cast holds because the constructor accepts only such a prev. The list has a fixed size,
	 * so add or remove on it throws UnsupportedOperationException.
	 */
	public

	List<Object> stack() {
		final StackState<Expression<?>, ? extends State> stack1 = (StackState<Expression<?>, ? extends State>) this.getPrev();
		// The result holds only the top two nodes.
		// Order is bottom to top: the left Expression first, then this Star, for example
		// [leftExpr, star].
		return Arrays.asList(new Object[]{ stack1.getNode(), getNode() });
	}
}
