/*
 * Tracks the parse position just after an opening parenthesis that follows an Identifier, where a
 * parenthesised list of comma-separated expressions is read. Each visit method pushes a new state
 * holding the arriving symbol, with this object as its predecessor. The SelectRules factory goes
 * unchanged to every successor. Unlike states that wrap a single expression, this one also accepts
 * list symbols and a closing parenthesis. Its targets are states numbered apart from those of the
 * plain parenthesis states, so a finished list or expression is continued in an argument-list
 * context.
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

public class StateLPar115 extends StackState<LPar, StackState<Identifier, ? extends State>> {
	/**
	 * The predecessor must hold the Identifier node, because stack() reads it back through a cast.
	 */
	public StateLPar115(SelectRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
		super(factory, node, prev);
	}

	// An immediate closing parenthesis reduces to an empty argument list first.
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// This step works in two parts. First it enters the list state as if a list had already
		// been read, then it hands the same RPar to that state. The list state therefore consumes
		// the parenthesis, not this one. Any UnexpectedInputException from that state propagates
		// to the caller.
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
		return new StateCommaSeparatedListOfExpressionOfAny10(getFactory(), symbol, this);
	}

	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
	}

	/**
	 * A single complete argument goes to StateExpressionOfAny10. This target is not shared with
	 * the other LPar states in this package.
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

	/**
	 * A nested parenthesis inside an argument uses StateLPar49 rather than StateLPar5, so it keeps
	 * the argument-list context.
	 */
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
		// Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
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
	 * Object, Double, Long, String, True and False each start an atomic argument. Their states are
	 * numbered 27, unlike the 4 used outside argument lists.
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
	 * Returns two entries, bottom first: the Identifier node, then this parenthesis. The list is
	 * fixed-size.
	 */
	public List<Object> stack() {
		final StackState<Identifier, ? extends State> previous = (StackState) getPrev();
		return Arrays.asList(new Object[]{previous.getNode(), getNode()});
	}
}
