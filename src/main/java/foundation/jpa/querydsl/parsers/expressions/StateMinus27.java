/*
 * Handles a Minus token placed after a state holding an Expression node and dispatches each next
 * symbol to a successor state. Each successor is built from the shared factory with this state as
 * its predecessor, which keeps the chain linked back to the expression. Successors mostly carry
 * the 4 suffix, with 59 for a multiplicative expression and 5 for a further minus or a
 * parenthesis. stack() reads one level down to return the expression together with the minus.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The predecessor must be a StackState whose node is an Expression, the node stack() returns
 * first.
 */
public class StateMinus27 extends StackState<Minus, StackState<Expression<?>, ? extends foundation.jpa.querydsl.parsers.expressions.State>> {
	/**
	 * The narrowed prev type is what the unchecked cast in stack() depends on.
	 */
	public StateMinus27(SelectRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		// A multiplicative expression goes to StateMultiplicativeExpressionOfAny59, chained above
		// this minus.
		return new foundation.jpa.querydsl.parsers.expressions.StateMultiplicativeExpressionOfAny59(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateUnaryExpressionOfAny4(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// A second Minus goes to StateMinus5, whose predecessor is then this minus state instead
		// of an expression.
		return new foundation.jpa.querydsl.parsers.expressions.StateMinus5(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateAtomicExpressionOfAny4(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// A parenthesis leads to StateLPar5, so a - ( starts a nested chain on top of this state.
		return new foundation.jpa.querydsl.parsers.expressions.StateLPar5(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateIdentifier4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count")Token symbol) {
		return new StateToken$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum")Token symbol) {
		return new StateToken$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg")Token symbol) {
		return new StateToken$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min")Token symbol) {
		return new StateToken$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max")Token symbol) {
		return new StateToken$$$$$$4(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateObject4(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateDouble4(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLong4(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateString4(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateTrue4(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateFalse4(getFactory(), symbol, this);
	}

	/**
	 * Returns [left expression, minus]. The cast depends on the constructor's parameter type.
	 */
	public List<Object> stack() {
		// getPrev() returns the state passed to the constructor, which by the constructor's type
		// holds an Expression node.
		StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();

		// For total - the result is [total expression, minus], a fixed two-entry list.
		return Arrays.asList(new Object[]{previous.getNode(), getNode()});
	}
}
