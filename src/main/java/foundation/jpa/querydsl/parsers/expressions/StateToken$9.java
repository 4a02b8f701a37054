/*
 * Reacts to the symbol after an expression and a token by pushing a successor state. Its
 * successors are numbered apart from those of the other StateToken$ states, but it accepts the
 * same symbols. The shared SelectRules factory is passed along each time, and the new state holds
 * a back link here. When a later state reduces, it returns its result through
 * visitUnaryExpressionOfAny, visitAtomicExpressionOfAny or visitObject, which push it above the
 * token in turn.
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

public class StateToken$9 extends StackState<Token, StackState<Expression<?>, ? extends State>> {

	public StateToken$9(final SelectRules factory, final Token node, final StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
		// Goto for a unary expression reduced above this state; the result becomes a new stack
		// entry over the token.
		return new StateUnaryExpressionOfAny155(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(final Minus symbol) {
		return new StateMinus40(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
		return new StateAtomicExpressionOfAny37(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar59(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(final Identifier symbol) {
		return new StateIdentifier39(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count") final Token symbol) {
		// Each aggregate keyword has its own visitToken overload bound by @Named; this one takes
		// count.
		return new StateToken$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") final Token symbol) {
		return new StateToken$$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") final Token symbol) {
		return new StateToken$$$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") final Token symbol) {
		return new StateToken$$$$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") final Token symbol) {
		return new StateToken$$$$$$37(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(final Object symbol) {
		return new StateObject37(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(final Double symbol) {
		return new StateDouble37(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(final Long symbol) {
		return new StateLong37(getFactory(), symbol, this);
	}

	@Override
	public State visitString(final String symbol) {
		return new StateString37(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(final True symbol) {
		// true and false have separate symbol types and separate successor states.
		return new StateTrue37(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(final False symbol) {
		return new StateFalse37(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// Two-entry view, expression then token, for example [e, token] where e is the expression
		// held by prev.
		StackState<Expression<?>, ? extends State> state = (StackState<Expression<?>, ? extends State>) getPrev();
		return Arrays.asList(
			state.getNode(),
			getNode()
		);
	}

}
