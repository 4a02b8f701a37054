/*
 * Parser state reached when a left parenthesis is shifted on top of a state holding a Token, at
 * the point where an operand expression may begin. Each visit method is one entry of this state's
 * transition table. Terminals such as literals, Not, Minus, identifiers or another parenthesis are
 * shifted, and each expression level reached by a reduction takes its goto. Every transition
 * builds a new state whose prev is this object, so the chain of prev links is the parse stack and
 * this state is never changed.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack shape: this entry holds an LPar and the entry below must hold a
 * Token, which stack() reads back without a check.
 */
public class StateLPar264 extends StackState<LPar, StackState<Token, ? extends State>> {
	/**
	 * The OrderRules factory is handed unchanged to every successor through getFactory(), so all
	 * states of one parse use the same instance.
	 */
	public StateLPar264(final OrderRules factory, final LPar node, final StackState<Token, ? extends State> prev) {
		super(factory, node, prev);
	}


	/**
	 * Goto taken once a complete ExpressionOfAny has been reduced inside the parenthesis;
	 * StateExpressionOfAny108 handles whatever may follow it here.
	 */
	@Override
	public State visitExpressionOfAny(final Expression<?> symbol) {
		return new StateExpressionOfAny108(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(final Case symbol) {
		return new StateCase3(getFactory(), symbol, this);
	}

	/**
	 * Each level from logical or down to atomic has its own goto, because a reduction can stop at
	 * any of them before the full expression exists.
	 */
	@Override
	public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(final Not symbol) {
		return new StateNot4(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
		return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
		return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
	}

	/**
	 * A Minus may open the operand, so it is shifted here rather than rejected.
	 */
	@Override
	public State visitMinus(final Minus symbol) {
		return new StateMinus5(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
		return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
	}

	/**
	 * A further LPar nests another level; its state keeps this one as prev, so nesting depth shows
	 * up as chain length.
	 */
	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar5(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(final Identifier symbol) {
		return new StateIdentifier4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") final Token symbol) {
		return new StateToken$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") final Token symbol) {
		return new StateToken$$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") final Token symbol) {
		return new StateToken$$$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") final Token symbol) {
		return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@Named("max") final Token symbol) {
		return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(final Object symbol) {
		return new StateObject4(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(final Double symbol) {
		return new StateDouble4(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(final Long symbol) {
		return new StateLong4(getFactory(), symbol, this);
	}

	@Override
	public State visitString(final String symbol) {
		return new StateString4(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(final True symbol) {
		return new StateTrue4(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(final False symbol) {
		return new StateFalse4(getFactory(), symbol, this);
	}

	/**
	 * Returns the two topmost stack symbols from bottom to top: for a Token t under this
	 * parenthesis p the result is [t, p].
	 */
	public List<Object> stack() {
		final StackState<Token, ? extends State> previousState = getPrev();
		// Arrays.asList yields a fixed-size list, so callers cannot add or remove entries.
		return Arrays.asList(previousState.getNode(), getNode());
	}
}
