/*
 * Parser state holding a Case node, from which the next symbol is pushed as a new state. Every
 * visit method here creates exactly one state whose prev is this one, so the chain grows by one
 * and nothing is reduced in this class. Keywords, operators and literals are shifted directly. The
 * expression-level methods are the targets taken after a state above has reduced to that kind of
 * expression.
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

public class StateCase1 extends StackState<Case,State> {
	/**
	 * The node is the Case value already recognised, and prev links to the state beneath it.
	 */
	public StateCase1(QueryRules factory, Case node, State prev) {
		super(factory, node, prev);
	}
/**
 * A complete expression following this Case reaches StateExpressionOfAny2. Among the three Case
 * states, this is the only transition that differs.
 */
public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny2(getFactory(), symbol, this);
	}
	/**
	 * A nested Case always goes to StateCase2, whichever Case state it follows.
	 */
	public State visitCase(Case symbol) {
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
	/**
	 * Literal values are shifted by their Java type, with Object, Double, Long and String each
	 * mapped to a separate state.
	 */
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
	public State visitTrue(True symbol) {
		return new StateTrue2(getFactory(), symbol, this);
	}
	public State visitFalse(False symbol) {
		return new StateFalse2(getFactory(), symbol, this);
	}

	/**
	 * Returns a one-element list containing the Case node.
	 */
	public List<Object> stack() {
		return Arrays.asList(this.getNode());
	}
}
