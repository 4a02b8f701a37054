/*
 * Parser state holding the right additive operand of a Gt comparison, above the Gt frame and the
 * left-operand frame. Then, Or and And reduce: the left node, the Gt symbol and this node are
 * passed to the factory's is method, the result goes to the state below the left operand as a
 * relational expression, and the lookahead is then sent to the state that call returns. Plus and
 * Minus shift by pushing a frame on top.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny102 extends StackState<Expression<?>, StackState<Gt, StackState<Expression<?>, ? extends State>>> {

	public StateAdditiveExpressionOfAny102(OrderRules factory, Expression<?> node, StackState<Gt, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Example: with m > n on the stack and Then next, is(m, >, n) is built and the frame under m
	 * receives it, then Then is visited on the resulting state; skipping the reduction would apply
	 * Then to n alone.
	 */
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Gt, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitThen(symbol);
	}

	/**
	 * Or reduces the comparison first and is then replayed.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Gt, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitOr(symbol);
	}

	/**
	 * And is handled by the same reduction.
	 */
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Gt, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitAnd(symbol);
	}

	/**
	 * StatePlus35 is pushed above this frame, so more terms join the right operand before the
	 * comparison is built.
	 */
	public State visitPlus(Plus symbol) {
		return new StatePlus35(getFactory(), symbol, this);
	}

	/**
	 * StateMinus219 is pushed the same way for Minus.
	 */
	public State visitMinus(Minus symbol) {
		return new StateMinus219(getFactory(), symbol, this);
	}

	/**
	 * Left operand, Gt symbol and right operand in stack order.
	 */
	public List<Object> stack() {
		StackState<Gt, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		return Arrays.asList(operandStack.getNode(), operatorStack.getNode(), getNode());
	}

}
