/*
 * Closes a product of two expressions joined by a Star token. Each overridden visit method walks
 * down to the left operand and calls the factory's three-argument is with left, Star and right. It
 * passes the result to the state below through visitMultiplicativeExpressionOfAny and replays the
 * same lookahead on the returned state. The lookaheads handled here are Else, When, Or, And, Plus,
 * Minus, Star, Sl and the token named %, a different set from the generic-token state that reduces
 * the same three-part shape.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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

// Parser state with "expression * expression" on the stack; every lookahead reduces it to a multiplicative expression.
@SuppressWarnings("all")
public class StateUnaryExpressionOfAny247 extends StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>> {

	/**
	 * The prev chain must be expression, Star, expression. Only the Star token can sit in the
	 * middle here.
	 */
	public StateUnaryExpressionOfAny247(SelectRules factory, Expression<?> node, StackState<Star, StackState<Expression<?>, ? extends State>> prev) {
		// The right operand is this link's node; the Star token and the left operand are reached
		// through prev.
		super(factory, node, prev);
	}

	/**
	 * Else after the right operand ends the product: is(left, *, right) is built before Else
	 * reaches any state, so Else is handled with the product already reduced.
	 */
	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// Star link, whose node is the operator token.
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		// Link holding the left operand.
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		// State from before the left operand was pushed; it receives the product.
		State prev$3 = prev$2.getPrev();
		// visitMultiplicativeExpressionOfAny returns the next state, and Else is then delivered
		// there without being consumed.
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitMinus(symbol);
	}

	/**
	 * Reducing on a following Star makes products group to the left: for a * b * c, is(a, *, b) is
	 * built here, and the second Star is then replayed onto the state holding that node, so c
	 * later joins (a * b).
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitStar(symbol);
	}

	/**
	 * Sl and the token named % follow the same path, so a * b followed by either is reduced before
	 * that operator is seen.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		State prev$3 = prev$2.getPrev();
		return prev$3.visitMultiplicativeExpressionOfAny(this.getFactory().is(prev$2.getNode(), prev$1.getNode(), this.getNode())).visitToken$(symbol);
	}

	/**
	 * Returns left operand, Star token and right operand, oldest first, which is the same order
	 * passed to the factory.
	 */
	public List<Object> stack() {
		// Reads the stack without popping; the list order matches the argument order of the
		// factory call in the visit methods.
		StackState<Star, StackState<Expression<?>, ? extends State>> prev$1 = this.getPrev();
		StackState<Expression<?>, ? extends State> prev$2 = prev$1.getPrev();
		return Arrays.asList(prev$2.getNode(), prev$1.getNode(), this.getNode());
	}

}
