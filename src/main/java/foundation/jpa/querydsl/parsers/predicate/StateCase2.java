/*
 * Parser state holding a Case node, which is also the target of a Case seen from any Case state,
 * itself included. Every visit method pushes exactly one new state whose prev is this one, so the
 * chain records each symbol in order and no reduction starts here. Terminals are shifted, and the
 * expression-level methods are the continuation after a higher state has reduced.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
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

public class StateCase2 extends StackState<Case,State> {
	/**
	 * The node is the Case value and prev is the state below it on the chain.
	 */
	public StateCase2(QueryRules factory, Case node, State prev) {
		super(factory, node, prev);
	}
public State visitExpressionOfAny(Expression<?> symbol) {
		// A complete expression following this Case reaches StateExpressionOfAny4.
		return new StateExpressionOfAny4(getFactory(), symbol, this);
	}
	public State visitCase(Case symbol) {
		// A further Case returns another StateCase2, so three Case nodes in a row give three
		// StateCase2 instances, each linked to the one before.
		return new StateCase2(getFactory(), symbol, this);
	}
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny2(getFactory(), symbol, this);
	}
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny2(getFactory(), symbol, this);
	}
	public State visitNot(Not symbol) {
		return new StateNot2(getFactory(), symbol, this);
	}
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny2(getFactory(), symbol, this);
	}
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny2(getFactory(), symbol, this);
	}
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny2(getFactory(), symbol, this);
	}
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
	}
	public State visitMinus(Minus symbol) {
		return new StateMinus2(getFactory(), symbol, this);
	}
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
	}
	/**
	 * An opening parenthesis is shifted, and the expression inside it starts from StateLPar2.
	 */
	public State visitLPar(LPar symbol) {
		return new StateLPar2(getFactory(), symbol, this);
	}
	/**
	 * An identifier is shifted as-is, and no lookup happens at this point.
	 */
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier2(getFactory(), symbol, this);
	}
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$2(getFactory(), symbol, this);
	}
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$2(getFactory(), symbol, this);
	}
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$2(getFactory(), symbol, this);
	}
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$2(getFactory(), symbol, this);
	}
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$2(getFactory(), symbol, this);
	}
	public State visitObject(Object symbol) {
		return new StateObject2(getFactory(), symbol, this);
	}
	public State visitDouble(Double symbol) {
		return new StateDouble2(getFactory(), symbol, this);
	}
	public State visitLong(Long symbol) {
		return new StateLong2(getFactory(), symbol, this);
	}
	public State visitString(String symbol) {
		return new StateString2(getFactory(), symbol, this);
	}
	/**
	 * The True and False keywords are shifted to separate states rather than to a shared literal
	 * state.
	 */
	public State visitTrue(True symbol) {
		return new StateTrue2(getFactory(), symbol, this);
	}
	public State visitFalse(False symbol) {
		return new StateFalse2(getFactory(), symbol, this);
	}

	/**
	 * Returns a list containing just the Case node.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}
}
