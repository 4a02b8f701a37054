/*
 * Parser state for an LPar pushed directly on top of a Not symbol. The Not state is held as the
 * predecessor, and the parenthesis is held as this state's node. Each override covers one symbol
 * that may follow inside the parentheses and pushes the matching follow-on state, built from the
 * same OrderRules factory with this state underneath. A completed expression here moves to
 * StateExpressionOfAny60, while every other symbol reaches the same numbered states that the
 * Token-preceded LPar states use. Input without an override is handled by the inherited methods.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;

import java.util.Arrays;
import java.util.List;

/**
 * The second type argument records that the state below is a Not state, not a Token state as in
 * the neighbouring LPar classes.
 */
public class StateLPar124 extends StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.common.symbols.Not, ? extends State>> {
	public StateLPar124(
		OrderRules factory,
		foundation.rpg.common.symbols.LPar node,
		StackState<foundation.rpg.common.symbols.Not, ? extends State> prev
	) {
		super(factory, node, prev);
	}

	@Override
	public State visitExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		// A whole expression after "not (" gets its own state, so it can be resolved differently
		// from an expression in a Token-preceded parenthesis.
		return new StateExpressionOfAny60(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(foundation.jpa.querydsl.parsers.Case symbol) {
		return new StateCase3(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalOrExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(foundation.rpg.common.symbols.Not symbol) {
		// Another Not inside the parentheses pushes StateNot4, which puts a second Not link above
		// this LPar.
		return new StateNot4(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
		return new StateMinus5(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		// An atomic expression pushes StateAtomicExpressionOfAny4 with this LPar as its
		// predecessor.
		return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
		// A nested "(" pushes StateLPar5, the same target used by the Token-preceded LPar states.
		return new StateLPar5(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
		return new StateIdentifier4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
		// The count, sum, avg, min and max tokens each have a dedicated state with suffix 4.
		return new StateToken$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@foundation.rpg.parser.Named("sum") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@foundation.rpg.parser.Named("avg") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@foundation.rpg.parser.Named("min") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@foundation.rpg.parser.Named("max") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(java.lang.Object symbol) {
		return new StateObject4(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(java.lang.Double symbol) {
		return new StateDouble4(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(java.lang.Long symbol) {
		return new StateLong4(getFactory(), symbol, this);
	}

	@Override
	public State visitString(java.lang.String symbol) {
		return new StateString4(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(foundation.rpg.common.symbols.True symbol) {
		return new StateTrue4(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(foundation.rpg.common.symbols.False symbol) {
		return new StateFalse4(getFactory(), symbol, this);
	}

	// Nodes on the stack: the preceding Not and this LPar.
	public List<Object> stack() {
		// Here the cast yields a Not-typed StackState, matching the prev type that the constructor
		// requires.
		final StackState<foundation.rpg.common.symbols.Not, ? extends State> previous = (StackState) getPrev();


		// For input "not (" the list is [not, lpar]: two entries, bottom first, and fixed in size.
		return Arrays.asList(previous.getNode(), getNode());
	}
}
