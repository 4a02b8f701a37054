/*
 * Handles the parser step where the top three stack frames hold an Expression, a Dot and an
 * Identifier, from bottom to top. For each lookahead it reduces, it walks down those frames and
 * builds one atomic expression with QueryRules.is. It passes that expression to the state below
 * the Expression through visitAtomicExpressionOfAny, then replays the same lookahead on the state
 * that call returns. A left parenthesis is shifted instead, pushing a new state over this one.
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type parameters fix the frame chain, so getPrev() is the Dot frame and its getPrev()
 * is the Expression frame, with no casts needed.
 */
public class StateIdentifier239 extends StackState<Identifier, StackState<Dot, StackState<Expression<?>,? extends State>>> {

	public StateIdentifier239(final QueryRules factory, final Identifier node,
			final StackState<Dot, StackState<Expression<?>,? extends State>> prev) {
		super(factory, node, prev);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitThen(final Then symbol) throws UnexpectedInputException {
		final StackState<Dot, StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();
		// prev3 is the state below the Expression frame, and it, not this state, chooses the next
		// state for the reduced atom.
		final State prev3 = prev2.getPrev();

		return prev3.visitAtomicExpressionOfAny(getFactory().is(prev2.getNode(), prev.getNode(), getNode())).visitThen(symbol);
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
	 * LPar is the one symbol shifted rather than reduced: nothing is built, and StateLPar342 is
	 * pushed with this state as its predecessor, so all three frames stay on the stack.
	 */
	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar342(getFactory(), symbol, this);
	}


	/**
	 * Reads the three frames without popping them and lists their nodes from bottom to top, the
	 * same order the reductions pass to is.
	 */
	public List<Object> stack() {
		final StackState<Dot,StackState<Expression<?>,? extends State>> prev = getPrev();
		final StackState<Expression<?>,? extends State> prev2 = prev.getPrev();

		return Arrays.<Object>asList(prev2.getNode(), prev.getNode(), getNode());
	}
}
