/*
 * Handles a Minus token that arrives directly after a state holding an Expression node, such as
 * the left-hand side in a - b. Besides atomic, unary, literal and aggregate-keyword symbols it
 * also accepts a MultiplicativeExpressionOfAny, which the minus states with an untyped predecessor
 * do not. Each transition constructs a successor from the shared factory with this state as
 * predecessor and returns it. stack() returns the expression below and the minus together, oldest
 * first.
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
 * The second type argument ties this state to a predecessor whose node is an Expression; stack()
 * depends on that.
 */
public class StateMinus204 extends StackState<Minus, StackState<Expression<?>, ? extends foundation.jpa.querydsl.parsers.expressions.State>> {
	/**
	 * The narrowed parameter type is what makes the later cast of getPrev() match the object
	 * passed in here.
	 */
	public StateMinus204(SelectRules factory, Minus node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
		// A multiplicative expression after the minus goes to
		// StateMultiplicativeExpressionOfAny156 with this state as its predecessor.
		return new foundation.jpa.querydsl.parsers.expressions.StateMultiplicativeExpressionOfAny156(getFactory(), symbol, this);
	}

	@Override
	public State visitUnaryExpressionOfAny(Expression<?> symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateUnaryExpressionOfAny110(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		// A second Minus goes to StateMinus136, not back here, so that state's predecessor is this
		// Minus state rather than an expression.
		return new foundation.jpa.querydsl.parsers.expressions.StateMinus136(getFactory(), symbol, this);
	}

	@Override
	public State visitAtomicExpressionOfAny(Expression<?> symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateAtomicExpressionOfAny110(getFactory(), symbol, this);
	}

	@Override
	public State visitLPar(LPar symbol) {
		// An opening parenthesis hands over to StateLPar172, again chaining this minus as its
		// predecessor.
		return new foundation.jpa.querydsl.parsers.expressions.StateLPar172(getFactory(), symbol, this);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateIdentifier115(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$(@Named("count")Token symbol) {
		return new StateToken$$110(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$(@Named("sum")Token symbol) {
		return new StateToken$$$110(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$(@Named("avg")Token symbol) {
		return new StateToken$$$$110(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$(@Named("min")Token symbol) {
		return new StateToken$$$$$110(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$$$$$$(@Named("max")Token symbol) {
		return new StateToken$$$$$$110(getFactory(), symbol, this);
	}

	@Override
	public State visitObject(Object symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateObject110(getFactory(), symbol, this);
	}

	@Override
	public State visitDouble(Double symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateDouble110(getFactory(), symbol, this);
	}

	@Override
	public State visitLong(Long symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateLong110(getFactory(), symbol, this);
	}

	@Override
	public State visitString(String symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateString110(getFactory(), symbol, this);
	}

	@Override
	public State visitTrue(True symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateTrue110(getFactory(), symbol, this);
	}

	@Override
	public State visitFalse(False symbol) {
		return new foundation.jpa.querydsl.parsers.expressions.StateFalse110(getFactory(), symbol, this);
	}

	/**
	 * For input a - the result is [expression for a, minus]: the predecessor's node first, this
	 * state's node last.
	 */
	public List<Object> stack() {
		// The cast is unchecked at run time; it holds because the constructor only accepts an
		// Expression-holding StackState as prev, provided getPrev() returns that same object.
		StackState<Expression<?>, ? extends State> previous = (StackState<Expression<?>, ? extends State>) getPrev();
		// The reduction only needs the two nodes nearest the top.

		return Arrays.asList(new Object[]{previous.getNode(), getNode()});
	}
}
