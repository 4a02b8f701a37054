/*
 * Parser stack state for a unary expression pushed above a Token, which is pushed above an
 * expression. Whenever one of the eight overridden lookahead symbols arrives, it reduces the three
 * entries with the factory's is(). It then hands the new node to the state below the left operand
 * via visitMultiplicativeExpressionOfAny, and replays the lookahead on the resulting state. Here
 * the operator is a plain Token rather than a dedicated symbol class, so is() receives that Token
 * in the middle position.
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
 * The middle stack entry is typed only as Token, so the operator is carried by the token object
 * and not by this state's type.
 */
public class StateUnaryExpressionOfAny229 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>>{
	/**
	 * Pushes node onto prev; factory supplies is() for the later reduction.
	 */
	public StateUnaryExpressionOfAny229(OrderRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * On Then the right operand is complete: is(left, token, right) is built and Then goes on to
	 * the state that was under the left operand.
	 */
	@Override public State visitThen(Then symbol)throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		// The reduction's return value, not this state, handles the lookahead, because the three
		// entries it consumed are no longer on the stack.
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitThen(symbol);
	}
	@Override public State visitOr(Or symbol)throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitOr(symbol);
	}
	/**
	 * And reduces exactly as Then does and is replayed afterwards.
	 */
	@Override public State visitAnd(And symbol)throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitAnd(symbol);
	}
	@Override public State visitPlus(Plus symbol)throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitPlus(symbol);
	}
	/**
	 * Minus also closes the operand before the additive level sees it.
	 */
	@Override public State visitMinus(Minus symbol)throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitMinus(symbol);
	}
	/**
	 * Star reduces first, so a Token-operator expression followed by Star groups left: is(a, tok,
	 * b) is built before the Star is shifted.
	 */
	@Override public State visitStar(Star symbol)throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitStar(symbol);
	}
	@Override public State visitSl(Sl symbol)throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitSl(symbol);
	}
	/**
	 * A following "%" token first reduces the current triple, then is forwarded untouched.
	 */
	@Override public State visitToken$$$$$(@Named("%") Token symbol)throws UnexpectedInputException {
		final StackState<Token, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		final State stack3 = stack2.getPrev();
		return stack3.visitMultiplicativeExpressionOfAny(getFactory().is(stack2.getNode(), stack1.getNode(), this.getNode())).visitToken$$$$$(symbol);
	}
	/**
	 * Gives the three reduced entries bottom to top, in the same order is() receives them.
	 */
	public List<Object> stack() {
		// Only two links are followed, since the listing ends at the left operand and needs no
		// state below it.
		final StackState<Token, StackState<Expression<?>, ? extends State>> stack1 = this.getPrev();
		final StackState<Expression<?>, ? extends State> stack2 = stack1.getPrev();
		return Arrays.asList(stack2.getNode(), stack1.getNode(), this.getNode());
	}
}
