/*
 * Parser state for a comparison whose right operand is an additive expression, with the stack
 * holding the left operand, an Equal symbol and this right operand. End of input, the asc, desc
 * and nulls tokens, Or, And and Comma each close the comparison: the three frames are unwound, the
 * factory's is method builds one node from them, and the state beneath receives that node and then
 * the same symbol. Plus and Minus push a new frame on top so the right operand can keep growing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * One stack frame: its node is the right operand, and the generic predecessor types fix the two
 * frames below as the Equal symbol and then the left operand.
 */
public class StateAdditiveExpressionOfAny10 extends StackState<Expression<?>, StackState<Equal, StackState<Expression<?>, ? extends State>>> {

	public StateAdditiveExpressionOfAny10(OrderRules factory, Expression<?> node, StackState<Equal, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}
	/**
	 * Example: for a = b followed by end, the frames [a, =, b] become is(a, =, b). The state under
	 * a takes it through visitRelationalExpressionOfAny, and End is then visited on the state that
	 * call returns, so the reduction happens before End is handled.
	 */
	public State visitEnd(End symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitEnd(symbol);
	}

	/**
	 * Same reduction, triggered by the token named asc; the token is not consumed here but passed
	 * on to the state produced by the reduction.
	 */
	public State visitToken$$$(@Named(value = "asc") Token symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitToken$$$(symbol);
	}

	/**
	 * Reduces the same way on the desc token and forwards it unchanged.
	 */
	public State visitToken$$$$(@Named(value = "desc") Token symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitToken$$$$(symbol);
	}

	/**
	 * Reduces before Or, so Or reaches the state that holds the finished comparison and not this
	 * operand.
	 */
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitOr(symbol);
	}

	/**
	 * Same reduce-then-replay step for And.
	 */
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitAnd(symbol);
	}

	/**
	 * The token named nulls also closes the comparison first, as asc and desc do.
	 */
	public State visitToken(@Named(value = "nulls") Token symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitToken(symbol);
	}

	/**
	 * A Comma closes the comparison before it is passed on to the resulting state.
	 */
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		State relationalState = operandStack.getPrev();
		return relationalState.visitRelationalExpressionOfAny(
				getFactory().is(operandStack.getNode(), operatorStack.getNode(), getNode()))
				.visitComma(symbol);
	}

	/**
	 * Plus shifts instead of reducing: a StatePlus4 frame is pushed with this state as its
	 * predecessor, so in a = b + c the b stays on the stack until c is read.
	 */
	public State visitPlus(Plus symbol) {
		return new StatePlus4(getFactory(), symbol, this);
	}

	/**
	 * Minus shifts the same way and pushes a StateMinus58 frame.
	 */
	public State visitMinus(Minus symbol) {
		return new StateMinus58(getFactory(), symbol, this);
	}

	/**
	 * The three nodes this state spans, from deepest to top: left operand, Equal symbol, right
	 * operand.
	 */
	public List<Object> stack() {
		StackState<Equal, StackState<Expression<?>, ? extends State>> operatorStack = getPrev();
		StackState<Expression<?>, ? extends State> operandStack = operatorStack.getPrev();
		return Arrays.asList(operandStack.getNode(), operatorStack.getNode(), getNode());
	}

}
