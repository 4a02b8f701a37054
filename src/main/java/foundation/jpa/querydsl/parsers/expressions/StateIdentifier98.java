/*
 * Parser state whose top three stack entries are Expression, Dot and Identifier, using the same
 * reduction as StateIdentifier75 but for a different set of lookaheads. End of input, Comma, Or,
 * And, the arithmetic operators, the token named "%" and Dot all fold the three nodes through the
 * factory's is method. Each passes the result to the state below the Expression through
 * visitAtomicExpressionOfAny and then replays the lookahead on the returned state. Comparison
 * operators, In, Is and RPar have no override here, and a left parenthesis is shifted onto a new
 * StateLPar228.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type parameters fix the stack shape below this entry, Dot and then Expression, so the visit
 * methods can walk down it without casts.
 */
public class StateIdentifier98 extends StackState<Identifier,
		StackState<Dot,
		StackState<Expression<?>,? extends State>
		>
	> {

	/**
	 * The prev state must be a Dot entry above an Expression entry.
	 */
	public StateIdentifier98(SelectRules factory, Identifier node, StackState<Dot,
		StackState<Expression<?>,? extends State>
		> prev) {
		super(factory, node, prev);
	}

	/**
	 * At end of input the reduction still runs before End is replayed. For input ending in x.y,
	 * is(x, ., y) runs first and the goto state then receives End.
	 */
	@Override
	public State visitEnd(End symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		// prev96 is the Expression entry, two links below this Identifier.
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		// prev94 is the state that existed before the Expression was pushed, and the goto starts
		// from it.
		final State prev94 = prev96.getPrev();
		// The goto must come first because End is dispatched to the state it returns, not to
		// prev94.
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitEnd(symbol);
	}

	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		final State prev94 = prev96.getPrev();
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitOr(symbol);
	}

	/**
	 * And, like Or above, reduces and replays, and how the two bind is left to the state reached
	 * after the goto.
	 */
	@Override
	public State visitAnd(And symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		final State prev94 = prev96.getPrev();
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitAnd(symbol);
	}

	/**
	 * Comma reduces the same way, so in a list such as a.b, c the item a.b is complete before the
	 * comma is handled below.
	 */
	@Override
	public State visitComma(Comma symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		final State prev94 = prev96.getPrev();
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitComma(symbol);
	}

	/**
	 * Each arithmetic operator from here through the token named "%" follows the same
	 * reduce-then-replay pattern.
	 */
	@Override
	public State visitPlus(Plus symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		final State prev94 = prev96.getPrev();
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		final State prev94 = prev96.getPrev();
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		final State prev94 = prev96.getPrev();
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		final State prev94 = prev96.getPrev();
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitSl(symbol);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		final State prev94 = prev96.getPrev();
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitToken$(symbol);
	}

	/**
	 * A further Dot reduces first, so a chain like a.b.c builds a.b before the next Dot is seen.
	 */
	@Override
	public State visitDot(Dot symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		final State prev94 = prev96.getPrev();
		return prev94.visitAtomicExpressionOfAny(getFactory().is(prev96.getNode(), prev100.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * This is a shift: the parenthesis becomes a StateLPar228 above this state, and the three
	 * nodes stay unreduced.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar228(getFactory(), symbol, this);
	}

	public List<Object> stack() {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev100 = getPrev();
		final StackState<Expression<?>,? extends State> prev96 = prev100.getPrev();
		// The list order, Expression, Dot, Identifier, matches the argument order given to is;
		// Arrays.asList makes it fixed-size.
		return Arrays.asList(prev96.getNode(), prev100.getNode(), getNode());
	}
}
