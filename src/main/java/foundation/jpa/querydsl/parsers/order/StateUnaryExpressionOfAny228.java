/*
 * Parser stack state for a unary expression sitting on an Sl symbol that sits on an expression. On
 * Then, Or, And, Plus, Minus, Star, Sl or the "%" token it reduces the three top entries. It sends
 * them bottom to top to the factory's is(), passes that node to the state below the left operand
 * as a MultiplicativeExpressionOfAny, and re-dispatches the same lookahead on the state returned.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Generic nesting records the stack below: Sl under this Expression, then another Expression, then
 * any State.
 */
public class StateUnaryExpressionOfAny228 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>>{
	/**
	 * Pushes node above prev; factory is the OrderRules used later to build the reduced node.
	 */
	public StateUnaryExpressionOfAny228(OrderRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Then cannot extend the right operand, so the left operand, the Sl and this node are reduced
	 * before Then is replayed on the state left after the reduction.
	 */
	@Override public State visitThen(Then symbol)throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		// stack2.getPrev() is the state that existed before the left operand was pushed, and it is
		// the one that must receive the reduced node.
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitThen(symbol);
	}
	/**
	 * Identical reduction; Or is forwarded to the next state.
	 */
	@Override public State visitOr(Or symbol)throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitOr(symbol);
	}
	@Override public State visitAnd(And symbol)throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitAnd(symbol);
	}
	/**
	 * Plus reduces first, so the finished multiplicative node reaches the lower state before the
	 * additive operator does.
	 */
	@Override public State visitPlus(Plus symbol)throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitPlus(symbol);
	}
	@Override public State visitMinus(Minus symbol)throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitMinus(symbol);
	}
	@Override public State visitStar(Star symbol)throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitStar(symbol);
	}
	/**
	 * A second Sl also reduces first, so x Sl y Sl z becomes is(is(x, sl, y), sl, z), grouped to
	 * the left.
	 */
	@Override public State visitSl(Sl symbol)throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitSl(symbol);
	}
	/**
	 * The token named "%" gets the same reduction and is passed on as is.
	 */
	@Override public State visitToken$$$$$(@Named("%") Token symbol)throws UnexpectedInputException {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitToken$$$$$(symbol);
	}
	/**
	 * Returns the left operand, the Sl symbol and this node as a fixed-size Arrays.asList list, in
	 * the order is() takes them; nothing is popped.
	 */
	public List<Object> stack() {
		final StackState<Sl, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		return Arrays.asList(stack2.getNode(), stack1.getNode(), this.getNode());
	}
}
