/*
 * Reduces a completed call-shaped sequence into one atomic expression once any of nine lookahead
 * symbols arrives; the sequence is an Identifier, a left parenthesis, a list of expressions and
 * the right parenthesis held here. The stack is a chain of StackState links, and getPrev walks
 * from this RPar to the list, the LPar, the Identifier and then the state active before the
 * Identifier was shifted. Each visit method passes the four nodes in source order to the
 * QueryRules factory's is method and hands the result to that earlier state through
 * visitAtomicExpressionOfAny. It then replays the same lookahead on the state returned, because
 * reducing does not consume input.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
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
 * <li>{@literal <atomic-expression> ::= <identifier> '(' <argument-list> ')'}</li>
 * </ul>
 */
@SuppressWarnings("unused")
public class StateRPar63 extends
	StackState<RPar,
		StackState<List<Expression<?>>,
			StackState<LPar,
				StackState<Identifier, ? extends State>>>>
{
	/**
	 * The generic type of prev fixes the layout below this link as list, then LPar, then
	 * Identifier, so this state can only be built on a stack of that shape.
	 */
	public StateRPar63(
		QueryRules factory,
		RPar node,
		StackState<List<Expression<?>>,
			StackState<LPar,
				StackState<Identifier, ? extends State>>> prev)
	{
		super(factory, node, prev);
	}

	/**
	 * A second ')' means this call sits inside an outer group; reducing first lets the state under
	 * the Identifier decide how that outer ')' is handled, including whether it is accepted.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		// These are three steps down from this link: the list node, then the LPar, then the
		// Identifier. prev is the state that existed before the Identifier was shifted, and it
		// receives the reduced expression.
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		// The order matters: the expression is pushed through visitAtomicExpressionOfAny before
		// the lookahead is replayed, so the lookahead is seen by the state now holding the
		// expression, not by prev. Any exception from is or from either visit propagates
		// unchanged.
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					arguments.getNode(),
					getNode()))
			.visitRPar(symbol);
	}

	/**
	 * Or, And, Plus, Minus, Star, Sl, the '%' token and Dot all end the call the same way, and
	 * only the symbol replayed at the end differs. A change to how the expression is built must be
	 * made in every one of these methods.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					arguments.getNode(),
					getNode()))
			.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					arguments.getNode(),
					getNode()))
			.visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					arguments.getNode(),
					getNode()))
			.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					arguments.getNode(),
					getNode()))
			.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					arguments.getNode(),
					getNode()))
			.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					arguments.getNode(),
					getNode()))
			.visitSl(symbol);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					arguments.getNode(),
					getNode()))
			.visitToken(symbol);
	}

	/**
	 * Because the reduction happens before the Dot is processed, the dot follows the whole reduced
	 * call on the stack rather than its last argument.
	 */
	@Override
	public State visitDot(Dot dot) throws UnexpectedInputException {
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		val prev = token.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is(
					token.getNode(),
					lpar.getNode(),
					arguments.getNode(),
					getNode()))
			.visitDot(dot);
	}

	/**
	 * Returns the reduced symbols in source order, identifier first and right parenthesis last;
	 * the state below them is not included.
	 */
	public List<Object> stack() {
		// This walks only three links and never reaches the state below the Identifier; it calls
		// no factory method and visits no state.
		val arguments = getPrev();
		val lpar = arguments.getPrev();
		val token = lpar.getPrev();
		// Arrays.asList gives a fixed-size list: set works, but add and remove throw
		// UnsupportedOperationException.
		return Arrays.asList(token.getNode(), lpar.getNode(), arguments.getNode(), getNode());
	}
}
