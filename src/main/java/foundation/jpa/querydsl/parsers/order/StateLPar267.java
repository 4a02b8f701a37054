/*
 * Parser state for a left parenthesis shifted directly after an Identifier, where a
 * comma-separated list of expressions may start. Its transitions cover the two list nonterminals,
 * every expression level and the terminals that can open an operand. Each transition creates a
 * successor whose prev is this object, extending the linked parse stack. A right parenthesis
 * arriving at once is handled by producing the list nonterminal without input and passing the RPar
 * on.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The entry below must hold an Identifier; stack() depends on that shape and reads it back without
 * a check.
 */
public class StateLPar267 extends StackState<LPar, StackState<Identifier, ? extends State>> {
	/**
	 * The factory is passed unchanged to each successor, so every state of the parse shares this
	 * OrderRules instance.
	 */
	public StateLPar267(final OrderRules factory, final LPar node, final StackState<Identifier, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * An RPar here means nothing stands between the parentheses. The list nonterminal is therefore
	 * built from CommaSeparated.Rules.is() without consuming input, its goto is taken, and the
	 * same RPar is replayed on the resulting state.
	 */
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		// This state does not shift the RPar itself; any UnexpectedInputException raised by the
		// successor propagates out of this call.
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
	}

	/**
	 * Goto for a completed list. StateCommaSeparatedListOfExpressionOfAny25 is also the state that
	 * receives the replayed RPar from visitRPar.
	 */
	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(final List<Expression<?>> symbol) {
		return new StateCommaSeparatedListOfExpressionOfAny25(getFactory(), symbol, this);
	}

	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(final List<Expression<?>> symbol) {
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
	}

	/**
	 * Goto taken after one complete ExpressionOfAny has been reduced inside the parentheses.
	 */
	@Override
	public State visitExpressionOfAny(final Expression<?> symbol) {
		return new StateExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(final Case symbol) {
		return new StateCase10(getFactory(), symbol, this);
	}

	/**
	 * Each expression level down to atomic has its own goto, since a reduction may stop at any of
	 * them before a full expression is formed.
	 */
	@Override
	public State visitLogicalOrExpressionOfAny(final Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(final Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(final Not symbol) {
		return new StateNot14(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(final Expression<?> symbol) {
		return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(final Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(final Expression<?> symbol) {
		return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
	}

	/**
	 * A leading Minus is shifted here, so an operand may start with it.
	 */
	@Override
	public State visitMinus(final Minus symbol) {
		return new StateMinus30(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(final Expression<?> symbol) {
		return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
	}

	/**
	 * A nested LPar moves to StateLPar49, which keeps this state as prev, so each open parenthesis
	 * adds one link to the chain.
	 */
	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(final Identifier symbol) {
		return new StateIdentifier28(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") final Token symbol) {
		return new StateToken$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") final Token symbol) {
		return new StateToken$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") final Token symbol) {
		return new StateToken$$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") final Token symbol) {
		return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@Named("max") final Token symbol) {
		return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
	}

	/**
	 * Literal values of type Object, Double, Long, String, True and False are each shifted into a
	 * dedicated successor state.
	 */
	@Override
	public State visitObject(final Object symbol) {
		return new StateObject27(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(final Double symbol) {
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

	/**
	 * Returns the two topmost stack symbols from bottom to top: for an Identifier f followed by
	 * this parenthesis p, the result is [f, p].
	 */
	public List<Object> stack() {
		final StackState<Identifier, ? extends State> previousState = getPrev();
		// Arrays.asList gives a fixed-size view, so the returned list cannot grow or shrink.
		return Arrays.asList(previousState.getNode(), getNode());
	}
}
