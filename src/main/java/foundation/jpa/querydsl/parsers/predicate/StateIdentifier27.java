/*
 * Handles the parser step where a single Identifier frame sits over any earlier state. For each
 * lookahead it reduces, it builds an atomic expression from that one identifier with QueryRules.is
 * and passes it to the previous state through visitAtomicExpressionOfAny. It then replays the
 * lookahead on the state returned. The reduced lookaheads are Equal, ExclEqual, Is, Not, In,
 * Tilda, Gt, Lt, GtEqual, LtEqual, RPar, Or, And, Plus, Minus, Star, Sl, the "%" token, Dot and
 * Comma. Only LPar is shifted, which pushes StateLPar114.
 */
package foundation.jpa.querydsl.parsers.predicate;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Only one frame is typed, so getPrev() is a plain State and each reduction reaches just one level
 * down.
 */
public class StateIdentifier27 extends StackState<Identifier, State> {

	public StateIdentifier27(final QueryRules factory, final Identifier node, final State prev) {
		super(factory, node, prev);
	}

	@SuppressWarnings("unchecked")
	@Override
	public State visitEqual(final Equal symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		// Order matters here: visitEqual must be called on the returned state, not on prev,
		// because prev has not yet seen the atom.
		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitEqual(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitExclEqual(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitIs(final Is symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIs(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitNot(final Not symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitNot(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitIn(final In symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitIn(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitTilda(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitGt(final Gt symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGt(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitLt(final Lt symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLt(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitGtEqual(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitLtEqual(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitRPar(final RPar symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitRPar(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitOr(final Or symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitOr(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitAnd(final And symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitAnd(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitPlus(final Plus symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitPlus(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitMinus(final Minus symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitMinus(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitStar(final Star symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitStar(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitSl(final Sl symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitSl(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitToken(@Named("%") final Token symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitToken(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitDot(final Dot symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitDot(symbol);
	}
	@SuppressWarnings("unchecked")
	@Override
	public State visitComma(final Comma symbol) throws UnexpectedInputException {
		final State prev = getPrev();

		return prev.visitAtomicExpressionOfAny(getFactory().is(getNode())).visitComma(symbol);
	}

	/**
	 * LPar is the only shifted symbol: no is call happens, and StateLPar114 is pushed with this
	 * state as its predecessor, so the Identifier frame stays on the stack.
	 */
	@Override
	public State visitLPar(final LPar symbol) {
		return new StateLPar114(getFactory(), symbol, this);
	}


	/**
	 * Returns a one-element list, because the only frame this state reads is its own Identifier.
	 */
	public List<Object> stack() {
		return Arrays.<Object>asList(getNode());
	}
}
