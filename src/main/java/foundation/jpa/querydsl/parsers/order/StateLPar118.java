/*
 * Parser state for an opening parenthesis that directly follows a Token. It forms one link in a
 * stack of states: its node is the LPar, and its predecessor is the state holding that Token. Each
 * override answers one symbol that may come next inside the parentheses by building the follow-on
 * state, with this state as its predecessor and the same OrderRules factory, so the chain grows by
 * one link per symbol. A completed expression goes to StateExpressionOfAny56, which is the only
 * target that differs from StateLPar119 and StateLPar120. Symbols with no override here are left
 * to the inherited handling.
 */
package foundation.jpa.querydsl.parsers.order;

import foundation.jpa.querydsl.parsers.OrderRules;

import java.util.Arrays;
import java.util.List;

public class StateLPar118 extends StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> {
	public StateLPar118(
		OrderRules factory,
		foundation.rpg.common.symbols.LPar node,
		StackState<foundation.rpg.parser.Token, ? extends State> prev
	) {
		super(factory, node, prev);
	}

	@Override
	public State visitExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		// A whole expression between the parentheses is the one case tied to this particular Token
		// context, so it gets its own follow-on state rather than a shared one.
		return new StateExpressionOfAny56(getFactory(), symbol, this);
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
		return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
		// A nested parenthesis starts StateLPar5 rather than another instance of this class, so
		// the nesting is tracked by a new link whose predecessor is this LPar.
		return new StateLPar5(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
		return new StateIdentifier4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
		// The five Token overrides differ only in the name on the parameter annotation and in the
		// state they create.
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

	// Nodes on the stack: the preceding token and this LPar.
	public List<Object> stack() {
		// The constructor accepts only a Token-carrying predecessor, which is what this raw cast
		// expects back from getPrev.
		final StackState<foundation.rpg.parser.Token, ? extends State> previous = (StackState) getPrev();


		// Only the top two nodes are returned, bottom first: for a Token followed by "(" the list
		// is [token, lpar], a fixed-size list of length two.
		return Arrays.asList(previous.getNode(), getNode());
	}
}
