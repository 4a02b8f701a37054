/*
 * Handles the parser step where an Identifier frame sits on a Dot frame, which sits on an
 * Expression frame. Its handlers cover Else and When, and it overrides no visitThen. Each
 * lookahead it reduces makes it walk down three frames and combine their nodes with QueryRules.is
 * into one atomic expression. It hands that expression to the state under the Expression via
 * visitAtomicExpressionOfAny and replays the lookahead on the result. A left parenthesis is
 * shifted, which keeps the three frames.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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
 * The type parameters spell out the chain: Identifier over Dot over Expression, with the
 * Expression frame resting on any State.
 */
public class StateIdentifier260 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>,? extends State>>> {

	/**
	 * The caller passes the Dot frame as prev, and the constructor stores the factory, node and
	 * chain through StackState.
	 */
	public StateIdentifier260(final QueryRules factory, final Identifier node,
			final StackState<Dot, StackState<Expression<?>,? extends State>> prev) {
		super(factory, node, prev);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitElse(final Else symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitElse(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitWhen(final When symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitWhen(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitOr(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitAnd(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitPlus(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitMinus(final Minus symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitMinus(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitStar(final Star symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitStar(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitSl(final Sl symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitSl(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitToken(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitDot(final Dot symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Shift on LPar: StateLPar359 is pushed on top with this state as its predecessor, leaving the
	 * Expression, Dot and Identifier frames in place.
	 */
	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar359(getFactory(), symbol, this);
	}


	/**
	 * Returns the nodes of the Expression, Dot and Identifier frames in that order without popping
	 * anything.
	 */
	public List<Object> stack() {
		final StackState<Dot,StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();

		return Arrays.<Object>asList(prev2.getNode(), prev.getNode(), getNode());
	}
}
