/*
 * Models the parser state in which an Else has just been shifted above a unary operator, an
 * expression and a Case. Every visit method moves forward by wrapping the incoming symbol in a new
 * state that points back here, sharing this state's factory. Its successors (StateCase2, StateNot2
 * and so on) differ from those of StateElse1, so the two Else states lead to separate
 * continuations. stack() returns the four symbols of this stack segment in order.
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
 * The generic parameters record that the three entries below hold, from the top down, a
 * UnaryOperator, an Expression and a Case.
 */
public class StateElse2 extends StackState<Else, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>>> {
	/**
	 * The node and prev are passed to StackState as given, and the predecessor's type guarantees
	 * the three-level walk in stack() will find those symbols.
	 */
	public StateElse2(QueryRules factory, Else node, StackState<UnaryOperator<Expression<?>>, StackState<Expression<?>, StackState<Case, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * The expression visits are distinguished by method name alone, since all of them receive
	 * Expression<?>.
	 */
	@Override
	public State visitExpressionOfAny(Expression<?> symbol) {
		return new StateExpressionOfAny66(getFactory(), symbol, this);
	}

	@Override
	public State visitCase(Case symbol) {
		return new StateCase2(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalOrExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
		return new StateLogicalAndExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		return new StateNot2(getFactory(), symbol, this);
	}

	@Override
	public State visitRelationalExpressionOfAny(Expression<?> symbol) {
		return new StateRelationalExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
		return new StateAdditiveExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		return new StateMultiplicativeExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new StateUnaryExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus2(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new StateAtomicExpressionOfAny2(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar2(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier2(getFactory(), symbol, this);
	}

	/**
	 * The keyword tokens count, sum, avg, min and max share the Token type. The method name and
	 * the Named value decide which successor is created.
	 */
	@Override
	public State visitToken$(@Named("count") Token symbol) {
		return new StateToken$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("sum") Token symbol) {
		return new StateToken$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("avg") Token symbol) {
		return new StateToken$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("min") Token symbol) {
		return new StateToken$$$$2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("max") Token symbol) {
		return new StateToken$$$$$2(getFactory(), symbol, this);
	}

	/**
	 * Plain Java literals (Object, Double, Long, String) each move to a dedicated successor, just
	 * like grammar symbols.
	 */
	@Override
	public State visitObject(Object symbol) {
		return new StateObject2(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new StateDouble2(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new StateLong2(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new StateString2(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new StateTrue2(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new StateFalse2(getFactory(), symbol, this);
	}

	/**
	 * Reads three predecessors and lists their nodes from the deepest up. For example, stacking
	 * Case c, expression x, operator f and Else e gives [c, x, f, e].
	 */
	public List<Object> stack() {
		var stack1 = getPrev();
		var stack2 = stack1.getPrev();
		var stack3 = stack2.getPrev();
		// The list is fixed-size because it comes from Arrays.asList.
		return Arrays.asList(stack3.getNode(), stack2.getNode(), stack1.getNode(), getNode());
	}
}
