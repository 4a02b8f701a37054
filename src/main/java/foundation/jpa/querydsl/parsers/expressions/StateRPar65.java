/*
 * Reduces a token, a left parenthesis, one expression and a right parenthesis into an atomic
 * expression, like the other Token-based RPar state, but through the factory's is1 method. Its
 * stack has the same type, so which state class the parser reached decides between is and is1, not
 * the node types. On each handled lookahead a visit method unwinds three prev links and builds the
 * expression with is1. It then hands that expression to the state under the token and replays the
 * lookahead to the resulting state.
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
 * Stack layout from top: this RPar, an Expression, an LPar, a Token, then the state active before
 * the token was shifted.
 */
public class StateRPar65 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
	/**
	 * Only links this node onto the given chain; nothing is built until a lookahead arrives.
	 */
	public StateRPar65(final SelectRules selectRules, final RPar node, final StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev)
	{
		super(selectRules, node, prev);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException
	{
		// node2 is the LPar state reached through the expression state, and node3 is the Token
		// state beneath it.
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		// The state under the token is where parsing resumes, so the four shifted symbols are
		// replaced by one expression.
		State state = node3.getPrev();
		// is1 is called with the nodes bottom to top; calling is here instead would build the
		// expression through a different factory method.
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is1(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		// The RPar is not consumed here; state2 either reduces further or shifts it.
		return state2.visitRPar(symbol);
	}

	/**
	 * Or, And, Plus, Minus, Star, Sl, % and Dot run the same unwind, build and replay, differing
	 * only in the visit method that receives the replayed symbol; keep them in step if the is1
	 * call changes.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is1(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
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
			getFactory().is1(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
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
			getFactory().is1(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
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
			getFactory().is1(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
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
			getFactory().is1(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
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
			getFactory().is1(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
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
			getFactory().is1(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitToken$(symbol);
	}

	/**
	 * Dot is replayed to the post-reduction state, so it follows the built expression rather than
	 * the bare parenthesis.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public State visitDot(final Dot symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is1(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitDot(symbol);
	}

	/**
	 * Lists the token, left parenthesis, expression and right parenthesis bottom to top, in the
	 * order passed to is1.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> stack()
	{
		// Reads the chain without building anything; the list from Arrays.asList is fixed-size.
		StackState<LPar, StackState<Token, ? extends State>> node2 = getPrev().getPrev();
		StackState<Token, ? extends State> node3 = node2.getPrev();
		return Arrays.asList(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode());
	}
}
