/*
 * Tracks the parser after a left expression and an And symbol and routes whatever comes next to a
 * dedicated successor state. Every visit method builds a new state object holding the incoming
 * symbol, passing this state as its predecessor. That keeps the chain of states usable as a stack.
 * Unlike the sibling And states, the targets here are, for example,
 * StateRelationalExpressionOfAny58 and StateLPar48, so a visit's result class decides which
 * grammar context the parse continues in.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Node is the And just read; prev must be a StackState whose node is the expression on its left.
 */
@SuppressWarnings("all")
public class StateAnd5 extends StackState<And,StackState<Expression<?>,? extends State>> {
	public StateAnd5(QueryRules factory, And node, StackState<Expression<?>,? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * A finished relational operand is pushed on top. The And and left expression remain below for
	 * whatever state later consumes all three.
	 */
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny58(getFactory(), symbol, this);
	}

	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
	}

	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
	}

	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
	}

	public State visitMinus(Minus symbol) {
		return new StateMinus29(getFactory(), symbol, this);
	}

	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
	}

	/**
	 * An opening parenthesis starts a nested operand by pushing its own state, with this And state
	 * kept underneath.
	 */
	public State visitLPar(LPar symbol) {
		return new StateLPar48(getFactory(), symbol, this);
	}

	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier27(getFactory(), symbol, this);
	}

	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$26(getFactory(), symbol, this);
	}

	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$26(getFactory(), symbol, this);
	}

	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$26(getFactory(), symbol, this);
	}

	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$26(getFactory(), symbol, this);
	}

	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$26(getFactory(), symbol, this);
	}

	public State visitObject(Object symbol) {
		return new StateObject26(getFactory(), symbol, this);
	}

	public State visitDouble(Double symbol) {
		return new StateDouble26(getFactory(), symbol, this);
	}

	public State visitLong(Long symbol) {
		return new StateLong26(getFactory(), symbol, this);
	}

	public State visitString(String symbol) {
		return new StateString26(getFactory(), symbol, this);
	}

	public State visitTrue(True symbol) {
		return new StateTrue26(getFactory(), symbol, this);
	}

	public State visitFalse(False symbol) {
		return new StateFalse26(getFactory(), symbol, this);
	}

	/**
	 * Yields two entries in stack order, e.g. [x, And] for an expression x followed by And. Its
	 * length is always two because the class type fixes a single Expression state beneath it.
	 */
	public List<Object> stack() {
		StackState<Expression<?>,? extends State> prev = (StackState)getPrev();
		return Arrays.asList(new Object[]{prev.getNode(),getNode()});
	}
}
