/*
 * Reduces a Token, a left parenthesis, one expression and the right parenthesis held by this state
 * into one atomic expression built by the QueryRules factory's is method. Each visit method walks
 * getPrev three times to reach the expression, the LPar and the Token, and a fourth time to reach
 * the state that was current before the Token was shifted. That state takes the new expression
 * through visitAtomicExpressionOfAny and returns the next state. The lookahead symbol is then
 * passed to that next state, because reducing does not consume it.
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
public class StateRPar64 extends
	StackState<RPar,
		StackState<Expression<?>,
			StackState<LPar,
				StackState<Token, ? extends State>>>>
{
	/**
	 * The slot between the parentheses is a single Expression rather than a list, and the bottom
	 * node is a Token; everything is passed to super, and the visit methods do the work.
	 */
	public StateRPar64(
		QueryRules factory,
		RPar node,
		StackState<Expression<?>,
			StackState<LPar,
				StackState<Token, ? extends State>>> prev)
	{
		super(factory, node, prev);
	}

	/**
	 * When this ')' is followed by another, the inner group is reduced first, and the outer ')' is
	 * replayed on the state that now holds the result.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// For a stack of prev, Token, LPar, expr, RPar (top), expression is the expr link, lpar
		// the LPar link, token the Token link, and prev the state beneath them.
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		// is receives the four nodes in source order, and the expression it returns becomes a
		// single stack entry in place of all four.
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitRPar(symbol);
	}

	/**
	 * Each remaining visit method repeats the same pop, build and push sequence and differs only
	 * in the symbol forwarded at the end; Or and And therefore see the completed atomic expression
	 * as their left side.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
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
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitAnd(symbol);
	}

	/**
	 * Plus, Minus, Star and Sl likewise force the reduction, so none of them can extend the
	 * parenthesised group once its ')' is on the stack.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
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
				getFactory().is(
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
				getFactory().is(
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
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitSl(symbol);
	}

	/**
	 * The '%'-named Token takes the same route and is forwarded as the object received, not
	 * re-read from the stack.
	 */
	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitToken(symbol);
	}

	/**
	 * A trailing Dot is handled only after the reduction, so it follows the whole reduced group.
	 */
	@Override
	public State visitDot(Dot dot) throws UnexpectedInputException {
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					expression.getNode(),
					getNode()))
			.visitDot(dot);
	}

	/**
	 * Lists the four reduced nodes in grammar order; the state below them is left out.
	 */
	public List<Object> stack() {
		// Reads the same three links as the visit methods but stops before prev, builds nothing
		// and visits no state.
		val expression = getPrev();
		val lpar = expression.getPrev();
		val token = lpar.getPrev();
		// The list comes from Arrays.asList, so it is fixed-size.
		return Arrays.asList(token.getNode(), lpar.getNode(), expression.getNode(), getNode());
	}
}
