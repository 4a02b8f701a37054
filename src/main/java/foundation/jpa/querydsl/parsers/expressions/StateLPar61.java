/*
 * Reads parser input after an expression, the In symbol and a left parenthesis, where the list of
 * values that follows In begins. Each visit method pushes its symbol by creating a successor state
 * that keeps this state as its previous link and shares the same SelectRules factory. It accepts
 * the same symbols as StateLPar6 and sends nearly all of them to the same successor states. The
 * one difference is the completed list, which goes to StateCommaSeparatedListOfExpressionOfAny5,
 * so later states can tell this list apart from one that follows an identifier.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The nested type parameters record three stack levels: LPar on top, In below it, and an
 * expression below that; stack() walks exactly these three.
 */
public class StateLPar61 extends StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> {
	public StateLPar61(SelectRules factory, LPar node, StackState<In, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * For input such as "x in ()" the RPar arrives here directly; a list value is built from
	 * CommaSeparated.Rules.is() without reading input, handed to
	 * visitCommaSeparatedListOfExpressionOfAny, and the RPar is then passed to the state that call
	 * returns.
	 */
	@Override public State visitRPar(RPar symbol) throws UnexpectedInputException { return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol); }
	/**
	 * This successor differs from the one StateLPar6 uses
	 * (StateCommaSeparatedListOfExpressionOfAny1); pointing both at the same state would merge the
	 * two list contexts.
	 */
	@Override public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) { return new StateCommaSeparatedListOfExpressionOfAny5(getFactory(), symbol, this); }
	/**
	 * A non-empty list goes to the same successor as in StateLPar6, so both contexts share that
	 * state.
	 */
	@Override public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) { return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this); }
	/**
	 * Each expression level gets its own successor, so a reduction that stops at any level can
	 * continue with this state below it.
	 */
	@Override public State visitExpressionOfAny(Expression<?> symbol) { return new StateExpressionOfAny10(getFactory(), symbol, this); }
	@Override public State visitCase(Case symbol) { return new StateCase10(getFactory(), symbol, this); }
	@Override public State visitLogicalOrExpressionOfAny(Expression<?> symbol) { return new StateLogicalOrExpressionOfAny10(getFactory(), symbol, this); }
	@Override public State visitLogicalAndExpressionOfAny(Expression<?> symbol) { return new StateLogicalAndExpressionOfAny11(getFactory(), symbol, this); }
	@Override public State visitNot(Not symbol) { return new StateNot14(getFactory(), symbol, this); }
	@Override public State visitRelationalExpressionOfAny(Expression<?> symbol) { return new StateRelationalExpressionOfAny12(getFactory(), symbol, this); }
	@Override public State visitAdditiveExpressionOfAny(Expression<?> symbol) { return new StateAdditiveExpressionOfAny19(getFactory(), symbol, this); }
	@Override public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) { return new StateMultiplicativeExpressionOfAny21(getFactory(), symbol, this); }
	@Override public State visitUnaryExpressionOfAny(Expression<?> symbol) { return new StateUnaryExpressionOfAny27(getFactory(), symbol, this); }
	@Override public State visitMinus(Minus symbol) { return new StateMinus30(getFactory(), symbol, this); }
	@Override public State visitAtomicExpressionOfAny(Expression<?> symbol) { return new StateAtomicExpressionOfAny27(getFactory(), symbol, this); }
	/**
	 * A nested left parenthesis opens StateLPar49, the same successor StateLPar6 uses.
	 */
	@Override public State visitLPar(LPar symbol) { return new StateLPar49(getFactory(), symbol, this); }
	@Override public State visitIdentifier(Identifier symbol) { return new StateIdentifier29(getFactory(), symbol, this); }
	/**
	 * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
	 */
	@Override public State visitToken$$(@Named("count") Token symbol) { return new StateToken$$27(getFactory(), symbol, this); }
	@Override public State visitToken$$$(@Named("sum") Token symbol) { return new StateToken$$$27(getFactory(), symbol, this); }
	@Override public State visitToken$$$$(@Named("avg") Token symbol) { return new StateToken$$$$27(getFactory(), symbol, this); }
	@Override public State visitToken$$$$$(@Named("min") Token symbol) { return new StateToken$$$$$27(getFactory(), symbol, this); }
	@Override public State visitToken$$$$$$(@Named("max") Token symbol) { return new StateToken$$$$$$27(getFactory(), symbol, this); }
	/**
	 * Literal values of each kind are pushed as their own nodes, using the same successor states
	 * as StateLPar6.
	 */
	@Override public State visitObject(Object symbol) { return new StateObject27(getFactory(), symbol, this); }
	@Override public State visitDouble(Double symbol) { return new StateDouble27(getFactory(), symbol, this); }
	@Override public State visitLong(Long symbol) { return new StateLong27(getFactory(), symbol, this); }
	@Override public State visitString(String symbol) { return new StateString27(getFactory(), symbol, this); }
	@Override public State visitTrue(True symbol) { return new StateTrue27(getFactory(), symbol, this); }
	@Override public State visitFalse(False symbol) { return new StateFalse27(getFactory(), symbol, this); }

	/**
	 * Returns three nodes, oldest first: the left-hand expression, the In symbol, then this
	 * parenthesis.
	 */
	public List<Object> stack() {
		// Two getPrev steps down the chain reach the expression that sits below In.
		StackState<In, StackState<Expression<?>, ? extends State>> previous = getPrev();
		StackState<Expression<?>, ? extends State> beforePrevious = previous.getPrev();
		// Example: for "a in (" the list is the expression node for a, then the In node, then the
		// LPar node.
		return Arrays.<Object>asList(beforePrevious.getNode(), previous.getNode(), this.getNode());
	}
}
