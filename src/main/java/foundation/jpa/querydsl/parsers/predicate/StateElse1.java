/*
 * Stands for the parse position reached once an Else symbol sits on top of a Case, an expression
 * and a unary operator on the parse stack. Each visit method takes one symbol that may come next
 * and builds the successor state from the same factory, that symbol and this state. The stack
 * therefore grows as a chain of prev links, which stack() reads back four levels deep.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.Else;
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
 * The nested type arguments fix the layout beneath this state: a UnaryOperator over expressions,
 * then an Expression, then a Case, then any State. That layout lets stack() walk three levels
 * without casts.
 */
public class StateElse1 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {
	/**
	 * prev must already hold the operator, expression and Case in that order, and the
	 * constructor's parameter type enforces this.
	 */
	public StateElse1(QueryRules factory, Else node, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Several visits take Expression<?> and differ only in method name, so the caller's choice of
	 * method, not the argument's runtime type, picks the successor state.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny34(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(Case symbol) {
		return new StateCase1(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		return new StateNot1(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus1(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny1(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar1(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier1(getFactory(), symbol, this);
	}

	/**
	 * The five Token visits share one parameter type and are told apart by method name and the
	 * Named value (count, sum, avg, min, max). Each one pushes its own successor.
	 */
	@Override
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$1(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$1(getFactory(), symbol, this);
	}

	/**
	 * Literal values arrive as plain Object, Double, Long or String and are shifted like any other
	 * symbol, each into a state of its own.
	 */
	@Override
	public State visitObject(Object symbol) {
		return new StateObject1(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble1(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong1(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString1(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue1(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse1(getFactory(), symbol, this);
	}

	/**
	 * Follows three prev links and returns the nodes bottom first. For example, with Case c,
	 * expression x, operator f and this Else e stacked in that order, the result is [c, x, f, e].
	 */
	public List<Object> stack() {
		var stack1 = getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		// Arrays.asList returns a fixed-size list, so callers can replace entries but cannot add
		// or remove them.
		return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
	}
}
