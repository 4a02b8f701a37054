/*
 * Holds a Lt token on top of a state that carries an Expression, so the pair forms a left operand
 * and a less-than operator that still needs its right side. Each visit method takes the next
 * symbol and returns a new state that keeps this one as its predecessor. That symbol may be a
 * finished additive, multiplicative, unary or atomic expression, a Minus, an LPar, an Identifier,
 * one of the named Tokens, or an Object, Double, Long, String, True or False literal. stack()
 * reads back the two symbols held so far.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLt5 extends StackState<Lt, StackState<Expression<?>, ? extends State>> {
	/**
	 * The generic bound requires prev to carry an Expression, so stack() can read the left operand
	 * from it without a cast.
	 */
	public StateLt5(QueryRules factory, Lt node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		// Passing this as prev links the chain, so the new state can later reach both the Lt token
		// and the Expression beneath it.
		return new StateAdditiveExpressionOfAny102(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny108(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny131(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus157(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny131(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar194(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		// Example: with an Expression on the state below and this Lt on top, an Identifier moves
		// the parser to StateIdentifier136, whose predecessor is this state.
		return new StateIdentifier136(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$131(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$131(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$131(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$131(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$131(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new StateObject131(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble131(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong131(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString131(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue131(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse131(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> stack1 = getPrev();
		// Lists the symbols from bottom to top, the Expression first and then the Lt token.
		// Arrays.asList gives a fixed-size list, so add or remove throws
		// UnsupportedOperationException.
		return Arrays.asList(stack1.getNode(), getNode());
	}
}
