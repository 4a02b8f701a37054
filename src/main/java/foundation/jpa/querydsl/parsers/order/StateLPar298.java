/*
 * Handles the next symbol of an LR parse for ordering expressions once the stack holds an
 * expression, In and an opening parenthesis. Each visit method pushes the incoming token or
 * reduced nonterminal by building a successor state whose previous link is this object. The chain
 * of states is therefore the parse stack, and the returned state becomes the current one. The
 * factory given to the constructor passes unchanged to every successor, so all states of one parse
 * share one OrderRules.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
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

/**
 * Parser state reached after an expression, the In symbol and an opening parenthesis. The generic
 * type of the previous state records that stack shape.
 */
public class StateLPar298 extends StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> {
	/**
	 * prev must be the In state resting on the expression state, because stack() walks exactly
	 * that chain.
	 */
	public StateLPar298(OrderRules factory, LPar node, StackState<In, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// A closing parenthesis right after the opening one, as in "x in ()", first pushes the
		// list built by CommaSeparated.Rules.is() with no arguments. The RPar is then handed to
		// that list state, so any UnexpectedInputException comes from that second step.
		return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
	}

	@Override
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
		// Only this successor differs from the ones chosen after "x.f(" and "f("; those states
		// push their lists onto states 31 and 32 instead.
		return new StateCommaSeparatedListOfExpressionOfAny30(getFactory(), symbol, this);
	}

	@Override
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
		// A non-empty list goes to the same state 1 that the other list-accepting parenthesis
		// states use.
		return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		// From here through visitFalse, each symbol pushes one fixed successor. The grammar level
		// of the symbol picks which, from a whole expression down to literals.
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
		// A nested opening parenthesis pushes StateLPar49, so inner parentheses get their own
		// state rather than this one.
		return new StateLPar49(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier28(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("count") Token symbol) {
		// The @Named value binds this overload to the token named count; the next four do the same
		// for sum, avg, min and max.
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

	/**
	 * Returns the symbols under this state, bottom first, for example [expression, In, LPar] for
	 * "x in (".
	 */
	public List<Object> stack() {
		// Each getPrev step moves one symbol down the stack. No casts are needed because the class
		// bound fixes the shape.
		StackState<In, StackState<Expression<?>, ? extends State>> inState = getPrev();
		StackState<Expression<?>, ? extends State> expressionState = inState.getPrev();
		return Arrays.asList(expressionState.getNode(), inState.getNode(), getNode());
	}
}
