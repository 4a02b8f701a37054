/*
 * Parser state for the point where a unary expression sits on top of a slash and an expression on
 * the parse stack. Every lookahead it overrides triggers the same reduction: the three entries are
 * combined through the factory's is method into one multiplicative expression, which is handed to
 * the state below them, and the lookahead is then replayed on the state that call returns.
 * Lookaheads without an override here fall to the inherited StackState methods.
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
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * Unary expression following an expression and a slash; reduces the three to a multiplicative expression.
 */
public class StateUnaryExpressionOfAny248 extends StackState<Expression<?>, StackState<Sl, StackState<Expression<?>, ? extends State>>> {

	/**
	 * Called when the parser shifts a unary expression onto a stack whose top two entries are a
	 * slash and, below it, an expression. The prev chain must have exactly that shape.
	 */
	public StateUnaryExpressionOfAny248(SelectRules factory, Expression<?> node, StackState<Sl, StackState<Expression<?>, ? extends State>> prev) {
		// The stack is a chain of states, each holding one node and a link to the state below;
		// this state puts the unary expression on top.
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// The slash is one below this state, the left operand two below, and outer is the state
		// that was current before the left operand was shifted.
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		// Reduce first, then act: the new node is given to outer as if it had been parsed there,
		// and Else is passed to whichever state outer returns, so the lookahead is handled once,
		// after the reduction.
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(
			left.getNode(),
			operator.getNode(),
			(Expression) getNode()
		)).visitElse(symbol);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(
			left.getNode(),
			operator.getNode(),
			(Expression) getNode()
		)).visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(
			left.getNode(),
			operator.getNode(),
			(Expression) getNode()
		)).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(
			left.getNode(),
			operator.getNode(),
			(Expression) getNode()
		)).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(
			left.getNode(),
			operator.getNode(),
			(Expression) getNode()
		)).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(
			left.getNode(),
			operator.getNode(),
			(Expression) getNode()
		)).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		// Reducing on Star keeps the grouping left to right: for a / b * c, with b on top and Star
		// next, a / b becomes one node first and Star then follows that node.
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(
			left.getNode(),
			operator.getNode(),
			(Expression) getNode()
		)).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		// A second slash is treated the same way, so a / b / c groups as (a / b) / c.
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(
			left.getNode(),
			operator.getNode(),
			(Expression) getNode()
		)).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%")Token symbol) throws UnexpectedInputException {
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		return outer.visitMultiplicativeExpressionOfAny(getFactory().is(
			left.getNode(),
			operator.getNode(),
			(Expression) getNode()
		)).visitToken$(symbol);
	}

	/**
	 * Returns the three symbols this state stands for, bottom first.
	 */
	public List<Object> stack() {
		// Only the two states below this one are read; entries further down are not in the list,
		// which Arrays.asList makes fixed-size.
		val operator = getPrev();
		val left = operator.getPrev();
		return Arrays.<Object>asList(
			left.getNode(),
			operator.getNode(),
			getNode()
		);
	}

}
