/*
 * Parser state that sits on top of an expression and a token, and waits for the start of the next
 * operand. Every override builds a successor state with this instance as prev. The parser stack
 * therefore grows by one link per shifted symbol. It shrinks only when a later state reduces and
 * calls back into one of the goto methods here: visitUnaryExpressionOfAny,
 * visitAtomicExpressionOfAny or visitObject.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateToken$7 extends StackState<Token, StackState<Expression<?>, ? extends State>> {

	public StateToken$7(final SelectRules factory, final Token node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
		return new StateUnaryExpressionOfAny121(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(final Minus symbol) {
		return new StateMinus30(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
		// Reached when a reduction further up returns an atomic expression to this state, which
		// pushes it as a new stack entry above the token.
		return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(final LPar symbol) {
		// A left parenthesis is shifted like any other operand start, with this state kept as prev
		// beneath it.
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(final Identifier symbol) {
		return new StateIdentifier29(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count") final Token symbol) {
		return new StateToken$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") final Token symbol) {
		return new StateToken$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") final Token symbol) {
		return new StateToken$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") final Token symbol) {
		return new StateToken$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") final Token symbol) {
		return new StateToken$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(final Object symbol) {
		return new StateObject27(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(final Double symbol) {
		// Numeric literals are split by type: Double and Long each have their own successor state.
		return new StateDouble27(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(final Long symbol) {
		return new StateLong27(getFactory(), symbol, this);
	}

	@Override
	public State visitString(final String symbol) {
		return new StateString27(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(final True symbol) {
		return new StateTrue27(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(final False symbol) {
		return new StateFalse27(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// The cast matches the constructor's prev type; for an expression a followed by the token,
		// stack() gives [a, token].
		StackState<Expression<?>, ? extends State> state = (StackState<Expression<?>, ? extends State>) getPrev();
		return Arrays.asList(
			state.getNode(),
			getNode()
		);
	}

}
