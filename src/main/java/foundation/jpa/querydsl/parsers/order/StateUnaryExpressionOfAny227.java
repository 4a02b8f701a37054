/*
 * Parser stack state that holds a unary expression shifted on top of a Star symbol, with an
 * expression below that, so the top three entries are left operand, operator and right operand.
 * Each of the eight lookahead overrides reduces the same way. It walks two links down the prev
 * chain and passes the three nodes, bottom to top, to the factory's is(). It gives the result to
 * the state under the left operand through visitMultiplicativeExpressionOfAny, then replays the
 * same symbol on the state that call returns.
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
 * The type arguments fix the stack shape: this node is an Expression, the entry below holds a
 * Star, and the one below that holds an Expression, which is why getPrev() needs no casts.
 */
public class StateUnaryExpressionOfAny227 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>>{
	public StateUnaryExpressionOfAny227(OrderRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Then ends the right operand, so the reduction runs first and the uncovered state decides
	 * what Then means; for a stack a, *, b the call is is(a, star, b), handed to the state that
	 * sat below a.
	 */
	@Override public State visitThen(Then symbol)throws UnexpectedInputException {
		final StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		// The result goes to stack3, not to this state, because the three reduced entries are
		// dropped; the chained visitThen re-dispatches the lookahead so it is not consumed by the
		// reduction.
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitThen(symbol);
	}
	/**
	 * Same reduction as visitThen; only the replayed symbol differs.
	 */
	@Override public State visitOr(Or symbol)throws UnexpectedInputException {
		final StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitOr(symbol);
	}
	@Override public State visitAnd(And symbol)throws UnexpectedInputException {
		final StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitAnd(symbol);
	}
	/**
	 * Plus also reduces first, so the multiplicative result is complete before the state below
	 * sees the additive operator.
	 */
	@Override public State visitPlus(Plus symbol)throws UnexpectedInputException {
		final StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitPlus(symbol);
	}
	@Override public State visitMinus(Minus symbol)throws UnexpectedInputException {
		final StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitMinus(symbol);
	}
	/**
	 * A further Star reduces before the next operand is read, so a * b * c builds is(a, *, b)
	 * first and groups to the left.
	 */
	@Override public State visitStar(Star symbol)throws UnexpectedInputException {
		final StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitStar(symbol);
	}
	@Override public State visitSl(Sl symbol)throws UnexpectedInputException {
		final StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitSl(symbol);
	}
	/**
	 * The token named "%" triggers the same reduction and is replayed unchanged to the state
	 * returned by the reduction.
	 */
	@Override public State visitToken$$$$$(@Named("%") Token symbol)throws UnexpectedInputException {
		final StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitToken$$$$$(symbol);
	}
	/**
	 * Lists the three reduced entries bottom to top, the same order passed to is().
	 */
	public List<Object> stack() {
		// Only reads the chain; stack3 is not fetched because the listing stops at the left
		// operand.
		final StackState<Star, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		return Arrays.asList(stack2.getNode(), stack1.getNode(), this.getNode());
	}
}
