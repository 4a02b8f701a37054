/*
 * Parser state for a When node pushed directly on top of a state that holds a UnaryOperator over
 * Querydsl expressions. Like the other stack states, each visit method shifts a symbol by wrapping
 * it in a new state linked back to this one. The set of accepted symbols matches that of
 * StateWhen1. The predecessor type is fixed by the second type argument, so stack() can read the
 * operator node from the previous state without a cast and hand the reduction both nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
import java.util.function.UnaryOperator;

/**
 * The wildcard ? extends State lets any state subclass sit below the operator state while keeping
 * the operator's node type known.
 */
public class StateWhen2 extends StackState<When, StackState<UnaryOperator<Expression<?>>, ? extends State>> {
	public StateWhen2(OrderRules factory, When	node, StackState<UnaryOperator<Expression<?>>, ? extends State>	prev) {
		super(factory, node, prev);
	}

	/**
	 * StateWhen1 uses StateExpressionOfAny16 here, but a complete expression in this state moves
	 * to StateExpressionOfAny36; every other transition leads to the same classes in both.
	 */
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny36(getFactory(), symbol, this);
	}

	public State visitCase(Case symbol) {
		return new StateCase16(getFactory(), symbol, this);
	}

	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny16(getFactory(), symbol, this);
	}

	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny17(getFactory(), symbol, this);
	}

	public State visitNot(Not symbol) {
		return new StateNot20(getFactory(), symbol, this);
	}

	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny18(getFactory(), symbol, this);
	}

	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny25(getFactory(), symbol, this);
	}

	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny27(getFactory(), symbol, this);
	}

	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny33(getFactory(), symbol, this);
	}

	public State visitMinus(Minus symbol) {
		return new StateMinus36(getFactory(), symbol, this);
	}

	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny33(getFactory(), symbol, this);
	}

	public State visitLPar(LPar symbol) {
		return new StateLPar55(getFactory(), symbol, this);
	}

	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier34(getFactory(), symbol, this);
	}

	public State visitToken$$$$$$(@Named("count") Token symbol) {
		return new StateToken$$$$$$33(getFactory(), symbol, this);
	}

	public State visitToken$$$$$$$(@Named("sum") Token symbol) {
		return new StateToken$$$$$$$33(getFactory(), symbol, this);
	}

	public State visitToken$$$$$$$$(@Named("avg") Token symbol) {
		return new StateToken$$$$$$$$33(getFactory(), symbol, this);
	}

	public State visitToken$$$$$$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$$$$$$33(getFactory(), symbol, this);
	}

	public State visitToken$$$$$$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$$$$$$33(getFactory(), symbol, this);
	}

	public State visitObject(Object symbol) {
		return new StateObject33(getFactory(), symbol, this);
	}

	public State visitDouble(Double symbol) {
		return new StateDouble33(getFactory(), symbol, this);
	}

	public State visitLong(Long symbol) {
		return new StateLong33(getFactory(), symbol, this);
	}

	public State visitString(String symbol) {
		return new StateString33(getFactory(), symbol, this);
	}

	public State visitTrue(True symbol) {
		return new StateTrue33(getFactory(), symbol, this);
	}

	public State visitFalse(False symbol) {
		return new StateFalse33(getFactory(), symbol, this);
	}

	/**
	 * Returns the operator node beneath the When first and then the When itself, bottom to top, so
	 * a reduction receives them in that order.
	 */
	public List<Object> stack() {
		var	__when = getNode();
		// The declared type of the predecessor guarantees that it holds the UnaryOperator node.
		// For example, an operator f below a When w gives the list [f, w].
		StackState<UnaryOperator<Expression<?>>, ? extends State> __previous = getPrev();
		var	__case = __previous.getNode();
		// Arrays.asList yields a fixed-size two-element list; a reduction reads it by position, so
		// swapping the two entries would hand it the wrong nodes.
		return Arrays.asList(__case, __when);
	}

}
