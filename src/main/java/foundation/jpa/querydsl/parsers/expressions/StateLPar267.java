/*
 * Holds a left parenthesis pushed right after an Identifier, as one link in a stack of parser
 * states where each state keeps its symbol and the state beneath it. Every visit method takes the
 * next symbol, either an input token or a value already built for a grammar rule. It returns a new
 * state that wraps that symbol with this state as predecessor, so the target class decides what
 * may follow. A right parenthesis is the one symbol handled in two steps, because it first closes
 * a list in which no expression was read.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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

public class StateLPar267 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    public StateLPar267(SelectRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * Only reached when RPar follows the LPar directly, so no expression has been read. The list
	 * value comes from CommaSeparated.Rules.is() without consuming input, and the same RPar is
	 * then replayed on the resulting list state. Any UnexpectedInputException can only come from
	 * that replay.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is())
			.visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
		return new StateCommaSeparatedListOfExpressionOfAny25(getFactory(), symbol, this);
	}

	/**
	 * The non-empty list variant has a target separate from the plain list one above, so each list
	 * form is continued by its own state.
	 */
	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
	}

	/**
	 * Each expression level has its own target state: a whole expression, then logical or, logical
	 * and, relational, additive, multiplicative, unary and atomic.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(Case symbol) {
		return new StateCase10(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		return new StateNot14(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny12(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus30(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny27(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier29(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count") Token symbol) {
		return new StateToken$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum") Token symbol) {
		return new StateToken$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$27(getFactory(), symbol, this);
	}

	/**
	 * Literals arrive as plain Object, Double, Long and String values or as True and False
	 * symbols, and each has its own target.
	 */
	@Override
	public State visitObject(Object symbol) {
		return new StateObject27(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble27(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong27(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString27(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue27(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse27(getFactory(), symbol, this);
	}

	/**
	 * Returns the Identifier held by the predecessor, then this LPar, oldest first, in a
	 * fixed-size list from Arrays.asList. The raw cast of getPrev() matches the predecessor type
	 * the constructor requires.
	 */
	public List<Object> stack() {
		final StackState<Identifier, ? extends State> prevPrev = (StackState) getPrev();
		return Arrays.asList(
			prevPrev.getNode(), 
			getNode()
		);
	}

}
