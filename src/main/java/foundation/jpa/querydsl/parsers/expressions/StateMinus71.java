/*
 * Parser state entered after a minus sign whose prev is typed only as State, so no left operand
 * can be read below it and the sign acts as a prefix. Each visit method shifts: it wraps the
 * incoming symbol in the next state, with this one as prev, so the parse stack grows as a linked
 * chain of states. The SelectRules factory is handed unchanged to every new state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

public class StateMinus71 extends StackState<foundation.rpg.common.symbols.Minus, State> {
	public StateMinus71(SelectRules factory, foundation.rpg.common.symbols.Minus node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitUnaryExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		// The operand is pushed above the sign, so the minus stays reachable from the new state
		// through getPrev().
		return new StateUnaryExpressionOfAny103(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
		// A repeated sign comes back into this same class, so any number of leading minus signs is
		// accepted, such as - - x, each one adding one link to the chain.
		return new StateMinus71(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(com.querydsl.core.types.Expression<?> symbol) {
		return new StateAtomicExpressionOfAny61(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
		return new StateLPar92(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
		return new StateIdentifier64(getFactory(), symbol, this);
	}

	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override
	public State visitToken$$(@foundation.rpg.parser.Named("count") foundation.rpg.parser.Token symbol) {
		return new StateToken$$61(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@foundation.rpg.parser.Named("sum") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$61(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@foundation.rpg.parser.Named("avg") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$61(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@foundation.rpg.parser.Named("min") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$61(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@foundation.rpg.parser.Named("max") foundation.rpg.parser.Token symbol) {
		return new StateToken$$$$$$61(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(java.lang.Object symbol) {
		// A symbol typed only as Object gets its own state, apart from the Double, Long and String
		// literals handled below.
		return new StateObject61(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(java.lang.Double symbol) {
		return new StateDouble61(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(java.lang.Long symbol) {
		return new StateLong61(getFactory(), symbol, this);
	}

	@Override
	public State visitString(java.lang.String symbol) {
		return new StateString61(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(foundation.rpg.common.symbols.True symbol) {
		return new StateTrue61(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(foundation.rpg.common.symbols.False symbol) {
		return new StateFalse61(getFactory(), symbol, this);
	}

	/**
	 * Returns just the minus symbol, the only node this state contributes.
	 */
	public java.util.List<java.lang.Object> stack() {
		// Arrays.asList gives a fixed-size list, so callers can read or replace entries but not
		// add or remove any.
		return  java.util.Arrays.<java.lang.Object>asList(getNode());
	}
}
