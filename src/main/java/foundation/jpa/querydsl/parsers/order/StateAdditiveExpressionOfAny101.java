/*
 * Parser state for a Tilda comparison whose right additive operand has just been completed,
 * sitting above the Tilda frame and the left-operand frame. When Then, Or or And follows, the
 * methods walk two predecessor links down and call the factory's is method with the left node, the
 * Tilda symbol and this node. They then give the result to the state three frames down and
 * re-dispatch the lookahead there. Plus and Minus push StatePlus35 or StateMinus219 instead.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny101 extends StackState<Expression<?>, StackState<Tilda, StackState<Expression<?>, ? extends State>>> {

	public StateAdditiveExpressionOfAny101(OrderRules factory, Expression<?> node, StackState<Tilda, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * The lookahead is not consumed: after the reduction, Then is visited on whatever state
	 * visitRelationalExpressionOfAny returns, so p ~ q followed by Then becomes is(p, ~, q) before
	 * Then is handled.
	 */
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Tilda, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitThen(symbol);
	}

	/**
	 * Or closes the Tilda comparison the same way before it is forwarded.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Tilda, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitOr(symbol);
	}

	/**
	 * Same reduction for And.
	 */
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Tilda, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitAnd(symbol);
	}

	/**
	 * A following Plus extends the right operand by pushing a StatePlus35 frame that keeps this
	 * one as its predecessor.
	 */
	public State visitPlus(Plus symbol) {
		return new StatePlus35(getFactory(), symbol, this);
	}

	/**
	 * A following Minus pushes StateMinus219 over this frame.
	 */
	public State visitMinus(Minus symbol) {
		return new StateMinus219(getFactory(), symbol, this);
	}

	/**
	 * Gives the left operand, the Tilda symbol and the right operand, bottom to top.
	 */
	public List<Object> stack() {
		StackState<Tilda, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		return Arrays.asList(operandStack.getNode(), operatorStack.getNode(), getNode());
	}

}
