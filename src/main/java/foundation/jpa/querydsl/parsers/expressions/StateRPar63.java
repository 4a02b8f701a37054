/*
 * Reduces an identifier, a left parenthesis, a list of expressions and a right parenthesis into
 * one atomic expression once the right parenthesis is on top of the parser stack. The stack is a
 * chain of StackState objects, each holding one node and a link to the state beneath it, and the
 * type parameters fix which node sits at each depth. For each handled lookahead, a visit method
 * walks three links down and passes the four nodes to the factory's is method. It then gives the
 * built expression to the state below the identifier and replays the same lookahead to whatever
 * state that returns.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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

import java.util.Arrays;
import java.util.List;

/**
 * Top of a four-deep stack: this RPar, then the expression list, LPar and Identifier beneath it,
 * then the state that was active before the identifier was shifted.
 */
public class StateRPar63 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>>
{
	/**
	 * The prev chain must already hold the list, LPar and Identifier in that order; the generic
	 * type enforces this at compile time, so no runtime check is made.
	 */
	public StateRPar63(final SelectRules selectRules, final RPar node, final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev)
	{
		super(selectRules, node, prev);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException
	{
		// getPrev() is the list state, its prev (node2) is the LPar state, and node2's prev
		// (node3) is the Identifier state.
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
		// Parsing resumes from the state under the identifier, as if the four symbols had never
		// been shifted; its visitAtomicExpressionOfAny performs the goto for the reduced
		// expression.
		State state = node3.getPrev();
		// Arguments go bottom to top, so for a stack holding name, (, a list and ) the factory
		// receives exactly that sequence.
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		// The RPar lookahead is not consumed by the reduction; it is replayed to state2, which may
		// reduce again or shift it, as when an enclosing parenthesis closes right after this one.
		return state2.visitRPar(symbol);
	}

	/**
	 * Or, And, Plus, Minus, Star, Sl, % and Dot each trigger the same reduction and differ only in
	 * which visit method receives the replayed symbol; a change to the factory call must be made
	 * in every override.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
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
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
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
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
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
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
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
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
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
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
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
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitToken$(symbol);
	}

	/**
	 * Dot also reduces first, so it is handled by the state reached after the reduction rather
	 * than by this bare RPar state.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public State visitDot(final Dot symbol) throws UnexpectedInputException
	{
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
		State state = node3.getPrev();
		State state2 = state.visitAtomicExpressionOfAny(
			getFactory().is(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode())
		);
		return state2.visitDot(symbol);
	}

	/**
	 * Lists the four stacked nodes bottom to top, matching the order given to the factory.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> stack()
	{
		// Reads the chain without changing it; Arrays.asList returns a fixed-size list, so callers
		// cannot add or remove entries.
		StackState<LPar, StackState<Identifier, ? extends State>> node2 = getPrev().getPrev();
		StackState<Identifier, ? extends State> node3 = node2.getPrev();
		return Arrays.asList(node3.getNode(), node2.getNode(), getPrev().getNode(), getNode());
	}
}
