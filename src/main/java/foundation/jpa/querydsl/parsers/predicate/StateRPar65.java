/*
 * Reduces the same Token, left parenthesis, expression, right parenthesis sequence as StateRPar64,
 * but builds the atomic expression with the QueryRules factory's is1 method instead of is. Which
 * of the two states the parser is in alone decides which factory method shapes the result. Each
 * visit method walks the StackState chain down three links to the expression, LPar and Token, and
 * hands their nodes in source order to is1. It pushes the result onto the state under the Token
 * through visitAtomicExpressionOfAny and replays the lookahead on the state that call returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;
import lombok.val;

import java.util.Arrays;
import java.util.List;

/**
 * This state reduces the rule:
 * <ul>
 * <li>{@literal <atomic-expression> ::= <token> '(' <expression> ')'}</li>
 * </ul>
 */
@SuppressWarnings("unused")
public class StateRPar65 extends
	StackState<RPar,
		StackState<Expression<?>,
			StackState<LPar,
				StackState<Token, ? extends State>>>>
{
	/**
	 * The link layout is identical to StateRPar64, and the two classes differ only in calling is1
	 * rather than is, so any change to the stack shape must be made in both.
	 */
	public StateRPar65(
		QueryRules factory,
		RPar node,
		StackState<Expression<?>,
			StackState<LPar,
				StackState<Token, ? extends State>>> prev)
	{
		super(factory, node, prev);
	}

	/**
	 * Another ')' closes an enclosing group, and it is handled only after is1 has turned the inner
	 * group into one expression.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		// is1 receives Token, LPar, expression and RPar in that order. If it throws,
		// visitAtomicExpressionOfAny is never reached, and no state receives a partial result.
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is1(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitRPar(symbol);
	}

	/**
	 * Or, And, Plus, Minus, Star, Sl, the '%' Token and Dot follow the identical path, so a change
	 * to the factory call must be copied into all nine visit methods.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is1(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is1(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is1(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is1(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is1(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is1(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is1(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitToken(symbol);
	}

	/**
	 * Dot is the last lookahead overridden here; any other symbol is handled by the behaviour
	 * inherited from StackState.
	 */
	@Override
	public State visitDot(Dot dot) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is1(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitDot(dot);
	}

	/**
	 * Returns the Token, LPar, expression and RPar nodes in source order as a fixed-size list;
	 * neither the state beneath the Token nor any is1 result is included.
	 */
	public List<Object> stack() {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		return Arrays.asList(token.getNode(), lpar.getNode(), expression.getNode(), getNode());
	}
}
