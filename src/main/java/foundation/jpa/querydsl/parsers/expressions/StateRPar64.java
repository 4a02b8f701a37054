/*
 * Reduces a token, a left parenthesis, one expression and a right parenthesis into an atomic
 * expression through the factory's is method. It follows the same pattern as the other four-deep
 * RPar states. Each handled lookahead makes a visit method unwind three prev links, build the
 * expression and pass it to the state below the token. The lookahead is then replayed to the state
 * that returns. Here the first node is a generic Token and the third is a single Expression rather
 * than a list.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

import java.util.Arrays;
import java.util.List;

/**
 * Stack layout from top: this RPar, an Expression, an LPar, a Token, then the state that was
 * active before the token was shifted.
 */
public class StateRPar64 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
	/**
	 * The constructor only links this node onto the given chain; the reduction happens later, when
	 * a lookahead is visited.
	 */
	public StateRPar64(final SelectRules selectRules, final RPar node, final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev)
	{
		super(selectRules, node, prev);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException
	{
		// node2 is the LPar state two links down and node3 the Token state below it; the cast-free
		// access relies on the constructor's generic type.
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		// Because is receives a Token and a single Expression here, their static types decide
		// which is overload the compiler binds.
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		// The reduced expression is handed to the state under the token before the RPar is
		// replayed, so a second closing parenthesis is seen by the outer context, not by this
		// state.
		return state2.visitRPar(symbol);
	}

	/**
	 * Or, And, Plus, Minus, Star, Sl, % and Dot repeat the same three steps of unwind, build and
	 * replay; any change to the factory call must be made in each of them.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitOr(symbol);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitAnd(symbol);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitPlus(final Plus symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitPlus(symbol);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitMinus(final Minus symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitMinus(symbol);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitStar(final Star symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitStar(symbol);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitSl(final Sl symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitSl(symbol);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitToken$(final @Named("%") Token symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitToken$(symbol);
	}

	/**
	 * Dot is replayed after the reduction, so whatever the Dot leads to applies to the built
	 * expression.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public State visitDot(final Dot symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitDot(symbol);
	}

	/**
	 * Lists the token, left parenthesis, expression and right parenthesis bottom to top, in the
	 * order given to the factory.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> stack()
	{
		// Same three-link walk as the visit methods, but it builds nothing and leaves the chain
		// unchanged.
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		return Arrays.asList(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode());
	}
}
