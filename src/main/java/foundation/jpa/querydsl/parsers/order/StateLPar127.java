/*
 * Parser state for an opening parenthesis that directly follows an Identifier, where a
 * comma-separated list of expressions may appear. Its node is the LPar, and its predecessor is the
 * Identifier state. Besides the expression symbols, it accepts an RPar and both list symbols. An
 * immediate RPar is turned into an empty-list step followed by the same RPar on the resulting list
 * state. Each other override pushes a follow-on state on top of this one with the shared
 * OrderRules factory. None of its numbered targets are shared with the Token- or Not-preceded LPar
 * states shown alongside it.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;

import java.util.Arrays;
import java.util.List;

public class StateLPar127 extends StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.common.symbols.Identifier, ? extends State>> {
	public StateLPar127(
		OrderRules factory,
		foundation.rpg.common.symbols.LPar node,
		StackState<foundation.rpg.common.symbols.Identifier, ? extends State> prev
	) {
		super(factory, node, prev);
	}

	// An RPar right after the LPar means an empty argument list.
	@Override
	public State visitRPar(foundation.rpg.common.symbols.RPar symbol) throws foundation.rpg.parser.UnexpectedInputException {
		// The RPar is not consumed here. The list obtained from CommaSeparated.Rules.is() is first
		// pushed through visitCommaSeparatedListOfExpressionOfAny, and that new state then
		// receives the same RPar. Any UnexpectedInputException from it propagates to the caller.
		return visitCommaSeparatedListOfExpressionOfAny(foundation.rpg.common.rules.CommaSeparated.Rules.<com.querydsl.core.types.Expression<?>>is()).visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(java.util.List<com.querydsl.core.types.Expression<?>> symbol) {
		// This state is reached both from the empty-list path above and when a list symbol is
		// produced after this LPar. The resulting state is the one that receives the closing RPar.
		return new StateCommaSeparatedListOfExpressionOfAny11(getFactory(), symbol, this);
	}

	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(java.util.List<com.querydsl.core.types.Expression<?>> symbol) {
		// The non-empty list form has its own state, separate from the general list state above.
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		// An expression directly after this LPar leads to StateExpressionOfAny10, a different
		// target from those used by the Token- and Not-preceded LPars.
		return new StateExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(foundation.jpa.querydsl.parsers.Case symbol) {
		return new StateCase10(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalOrExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(foundation.rpg.common.symbols.Not symbol) {
		// A Not inside the argument parentheses pushes StateNot14, not the StateNot4 used by the
		// other LPar states.
		return new StateNot14(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
		return new StateMinus30(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
		// A nested parenthesis pushes StateLPar49, so bracketed content inside the argument list
		// continues from its own numbered state.
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
		return new StateIdentifier28(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
		// The five annotated Token overrides all lead to states with suffix 27 instead of suffix
		// 4.
		return new StateToken$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@foundation.rpg.parser.Named("sum") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@foundation.rpg.parser.Named("avg") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@foundation.rpg.parser.Named("min") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@foundation.rpg.parser.Named("max") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(java.lang.Object symbol) {
		return new StateObject27(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(java.lang.Double symbol) {
		return new StateDouble27(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(java.lang.Long symbol) {
		return new StateLong27(getFactory(), symbol, this);
	}

	@Override
	public State visitString(java.lang.String symbol) {
		return new StateString27(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(foundation.rpg.common.symbols.True symbol) {
		return new StateTrue27(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(foundation.rpg.common.symbols.False symbol) {
		return new StateFalse27(getFactory(), symbol, this);
	}

	// Nodes on the stack: the preceding identifier and this LPar.
	public List<Object> stack() {
		// The predecessor is cast to an Identifier-carrying StackState, which is the only prev
		// type the constructor accepts.
		final StackState<foundation.rpg.common.symbols.Identifier, ? extends State> previous = (StackState) getPrev();


		// For an identifier followed by "(", this returns [identifier, lpar]: the two nodes in
		// push order, as a fixed-size list.
		return Arrays.asList(previous.getNode(), getNode());
	}
}
