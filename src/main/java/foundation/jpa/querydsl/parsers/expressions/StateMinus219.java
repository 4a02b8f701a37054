/*
 * Handles a Minus token that follows an Expression-holding state and routes the next symbol to a
 * successor. Every transition builds a new state with the shared factory and this object as
 * predecessor, extending the linked chain by one. A further Minus leads to StateMinus158, which
 * accepts the same atomic, parenthesis, identifier, aggregate and literal symbols with the same
 * targets but sends a unary expression to the 185 state instead of 132. stack() returns the left
 * expression and the minus.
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
 * The predecessor type requires an Expression node so that stack() can read it back.
 */
public class StateMinus219 extends StackState<Minus, StackState<Expression<?>, ? extends foundation.jpa.querydsl.parsers.expressions.State>> {
	/**
	 * prev must already hold an Expression; passing any other state type is a compile-time error.
	 */
	public StateMinus219(SelectRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		// A multiplicative expression after the minus goes to
		// StateMultiplicativeExpressionOfAny185, chained above this state.
		return new foundation.jpa.querydsl.parsers.expressions.StateMultiplicativeExpressionOfAny185(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		// A unary expression here goes to StateUnaryExpressionOfAny132, whereas StateMinus158
		// sends the same symbol to the 185 state.
		return new foundation.jpa.querydsl.parsers.expressions.StateUnaryExpressionOfAny132(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// StateMinus158 loops back to itself for later signs, so a - - - b chains this state, then
		// two StateMinus158 objects.
		return new foundation.jpa.querydsl.parsers.expressions.StateMinus158(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateAtomicExpressionOfAny132(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLPar195(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateIdentifier138(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count")Token symbol) {
		return new StateToken$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum")Token symbol) {
		return new StateToken$$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg")Token symbol) {
		return new StateToken$$$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min")Token symbol) {
		return new StateToken$$$$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max")Token symbol) {
		return new StateToken$$$$$$132(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateObject132(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateDouble132(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLong132(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateString132(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateTrue132(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateFalse132(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		// The cast relies on the constructor's parameter type and on getPrev() returning that
		// parameter.
		StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();

		// Two entries, expression then minus: for price - the list is [price expression, minus].
		return Arrays.asList(new Object[]{previous.getNode(), getNode()});
	}
}
