/*
 * Parser state holding a Case node, reached in a different context from StateCase1 but with the
 * same transitions except for a finished expression. Each visit method pushes one new state linked
 * back to this one, and none reduces. Terminal symbols are shifted directly. Methods named after
 * expression levels are taken after a higher state has reduced its input to that level.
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

public class StateCase15 extends StackState<Case,State> {
	/**
	 * Stores the Case value as the node and prev as the link downward.
	 */
	public StateCase15(QueryRules factory, Case node, State prev) {
		super(factory, node, prev);
	}
public State visitExpressionOfAny(Expression<?> symbol) {
		// A complete expression here leads to StateExpressionOfAny36, which separates this context
		// from the other Case states.
		return new StateExpressionOfAny36(getFactory(), symbol, this);
	}
	public State visitCase(Case symbol) {
		// A nested Case switches to StateCase2, so later expressions in it reach
		// StateExpressionOfAny4 rather than StateExpressionOfAny36.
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
	/**
	 * A leading minus is shifted as its own state, before any operand has been read.
	 */
	public State visitMinus(Minus symbol) {
		return new StateMinus2(getFactory(), symbol, this);
	}
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
	}
	public State visitLPar(LPar symbol) {
		return new StateLPar2(getFactory(), symbol, this);
	}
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
	/**
	 * Double and Long literals go to distinct states, so the numeric type chosen by the tokenizer
	 * decides the path taken.
	 */
	public State visitDouble(Double symbol) {
		return new StateDouble2(getFactory(), symbol, this);
	}
	public State visitLong(Long symbol) {
		return new StateLong2(getFactory(), symbol, this);
	}
	public State visitString(String symbol) {
		return new StateString2(getFactory(), symbol, this);
	}
	public State visitTrue(True symbol) {
		return new StateTrue2(getFactory(), symbol, this);
	}
	public State visitFalse(False symbol) {
		return new StateFalse2(getFactory(), symbol, this);
	}

	/**
	 * One element, the Case node.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}
}
