/*
 * Reduces the stack top made of an expression, a Star symbol and a second expression into one node
 * once a lookahead symbol shows that the right operand has ended. Every overridden visit method
 * walks two links down the getPrev chain and passes the left node, the Star and the right node to
 * the factory's is method. It gives the result to the state under the left operand through
 * visitMultiplicativeExpressionOfAny, then replays its own symbol on the state that call returns.
 * stack() reads the same three nodes without changing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type fixes the stack shape: this node is the right operand, the predecessor
 * holds the Star, and the one beneath that holds the left operand, so each getPrev step needs no
 * cast.
 */
public class StateUnaryExpressionOfAny153 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {
	public StateUnaryExpressionOfAny153(SelectRules factory,
			Expression<?> node,
			StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		// Order matters here: the reduced node must reach the lower state first, because the state
		// it returns, not this one, decides how When continues after a complete Star expression.
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitWhen(symbol);
	}
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitOr(symbol);
	}
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitAnd(symbol);
	}
	/**
	 * For a Star b Plus c, Plus arrives with [a, Star, b] on top. is(a, Star, b) yields m, the
	 * state below a takes m, and Plus is handled after m, so the Star pair groups before Plus.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitPlus(symbol);
	}
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitMinus(symbol);
	}
	/**
	 * A second Star also reduces first, so a Star b Star c builds is(a, Star, b) before the new
	 * Star is pushed, which groups from the left.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitStar(symbol);
	}
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitSl(symbol);
	}
	/**
	 * The parameter is the token named %; it ends the right operand just as Star and Sl do.
	 */
	@Override
	public State visitToken$(@Named(value = "%") Token symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		State baseState = stState1.getPrev();
		return baseState.visitMultiplicativeExpressionOfAny(this.getFactory().is(stState1.getNode(), stState.getNode(), this.getNode())).visitToken$(symbol);
	}
	/**
	 * Lists the nodes bottom to top, left operand first, in the fixed-size list that Arrays.asList
	 * returns.
	 */
	public List<Object> stack() {
		StackState<Star, StackState<Expression<?>, ? extends State>> stState = this.getPrev();
		StackState<Expression<?>, ? extends State> stState1 = stState.getPrev();
		return Arrays.asList(stState1.getNode(), stState.getNode(), this.getNode());
	}
}
