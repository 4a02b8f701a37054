/*
 * Handles the next symbol once an Identifier is followed by an opening parenthesis, as in "f(".
 * The parenthesis may close at once, which yields an empty list, or begin a comma separated list
 * of expressions. Each expression-level symbol, from a whole expression down to literals, pushes
 * the same successor as after "x in (" and "x.f(". A finished list goes to
 * StateCommaSeparatedListOfExpressionOfAny32. Successors link back to this state and share its
 * OrderRules factory.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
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

public class StateLPar334 extends StackState<LPar, StackState<Identifier, ? extends State>> {
	/**
	 * prev must hold the Identifier that precedes the parenthesis, since stack() reads its node.
	 */
	public StateLPar334(OrderRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// For "f()", the list from CommaSeparated.Rules.is() with no arguments is pushed first.
		// The RPar is then passed to that list state, which decides whether the symbol is
		// accepted.
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
		// State 32 is used only for the identifier-and-parenthesis stack; the other list-accepting
		// states use 30 and 31.
		return new StateCommaSeparatedListOfExpressionOfAny32(getFactory(), symbol, this);
	}

	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
	}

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
		// A Not inside the list pushes StateNot14, as in the other list-accepting parenthesis
		// states. After "not (" it pushes StateNot4 instead.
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
		// A nested parenthesis, as in "f((", pushes StateLPar49.
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier28(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		// The @Named value binds this overload to the count token; the sum, avg, min and max
		// overloads below work the same way.
		return new StateToken$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$27(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$27(getFactory(), symbol, this);
	}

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

	public List<Object> stack() {
		// Returns [Identifier, LPar], bottom first, for example [f, '('] for "f(".
		StackState<Identifier, ? extends State> identifierState = (StackState<Identifier, ? extends State>) getPrev();
		return Arrays.asList(identifierState.getNode(), getNode());
	}
}
