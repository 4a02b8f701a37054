/*
 * Parser state for a unary expression on top of an operator token and an expression, where the
 * operator is held as a plain Token. Every lookahead it overrides reduces those three entries
 * through the factory's is method into a multiplicative expression, hands it to the state below
 * them, and replays the lookahead on the state that call returns. The visit methods differ only in
 * which lookahead they replay.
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
 * Unary expression following an expression and an operator token; reduces the three to a multiplicative expression.
 */
public class StateUnaryExpressionOfAny249 extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

	/**
	 * prev must be the token's state, itself resting on the left operand's state; the generic
	 * bounds make the compiler check this shape.
	 */
	public StateUnaryExpressionOfAny249(SelectRules factory, Expression<?> node, StackState<Token, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}


	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// operator is the token one below, left the operand two below, and outer the state beneath
		// that, which receives the reduced node.
		val operator = getPrev();
		val left = operator.getPrev();
		val outer = left.getPrev();
		// The raw (Expression) cast drops the wildcard type of this state's node before it is
		// passed on with the left operand and the token.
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
		// Or arrives only after the multiplicative expression is built, so in a op b or c the pair
		// a op b is reduced before Or reaches the returned state.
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
		// A Star lookahead still reduces first: in a op b * c the pair a op b becomes one node, so
		// operators at this level group from the left.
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
	 * Lists the three nodes bottom first: left operand, operator token, then this state's unary
	 * expression; entries below them are left out.
	 */
	public List<Object> stack() {
		val operator = getPrev();
		val left = operator.getPrev();
		return Arrays.<Object>asList(
			left.getNode(),
			operator.getNode(),
			getNode()
		);
	}

}
