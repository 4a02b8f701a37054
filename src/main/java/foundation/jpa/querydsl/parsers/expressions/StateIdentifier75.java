/*
 * Parser state for a stack whose top three entries are an Expression, a Dot and an Identifier,
 * from the bottom up. For each lookahead it overrides except the left parenthesis, it reduces. It
 * walks two links down the prev chain and asks the SelectRules factory's is method to build one
 * expression from the three nodes. It hands that expression to the state under the Expression
 * entry through visitAtomicExpressionOfAny, then replays the same lookahead on the state that call
 * returns. A left parenthesis is shifted instead, pushing a new StateLPar167 on top of this entry,
 * and stack exposes the same three nodes the reduction consumes.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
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
 * The nested type parameters spell out the exact stack shape below this entry. That lets getPrev
 * and getPrev().getPrev() return the Dot and Expression entries without casts, while the
 * Expression entry's own prev is known only as some State.
 */
public class StateIdentifier75 extends StackState<Identifier,
		StackState<Dot,
		StackState<Expression<?>,? extends State>
		>
	> {

	/**
	 * The prev state must be the Dot entry, and that entry must sit on an Expression entry.
	 */
	public StateIdentifier75(SelectRules factory, Identifier node, StackState<Dot,
		StackState<Expression<?>,? extends State>
		> prev) {
		// The base class keeps the factory, the Identifier node and the prev link, and every visit
		// method reads them back through getFactory, getNode and getPrev.
		super(factory, node, prev);
	}

	/**
	 * Reduces Expression Dot Identifier on an equals sign and then passes the equals sign on.
	 * Trace for a.b = 1: the stack holds Expression(a), Dot, Identifier(b), and is(a, ., b) builds
	 * one expression e. The state beneath a then moves to its state for an atomic expression e,
	 * and that new state receives the Equal symbol, which this state never consumes itself.
	 */
	@Override
	public State visitEqual(Equal symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		// prev73 is the Expression entry; reaching it through prev75 keeps the three nodes in
		// their stack order.
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		// prev71 is the state that existed before the Expression was pushed, and the reduction
		// resumes from it, so the three entries above it drop out of the active chain.
		final State prev71 = prev73.getPrev();
		// Order matters here: the goto through visitAtomicExpressionOfAny must produce the new
		// state first, because the lookahead is dispatched to that returned state and not to
		// prev71. An UnexpectedInputException from either call propagates unchanged.
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitEqual(symbol);
	}

	/**
	 * The same reduction as visitEqual, with ExclEqual replayed afterwards; every override from
	 * here through visitDot differs only in which visit method receives the symbol after the goto.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitExclEqual(symbol);
	}

	/**
	 * Is is also a reduce trigger, so whatever follows a.b sees it already built as one atomic
	 * expression.
	 */
	@Override
	public State visitIs(Is symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitNot(symbol);
	}

	/**
	 * In reduces the same way, so the state reached after the goto, not this one, decides how In
	 * continues.
	 */
	@Override
	public State visitIn(In symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitIn(symbol);
	}

	/**
	 * Tilda reduces and is replayed like the comparison operators above.
	 */
	@Override
	public State visitTilda(Tilda symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitLtEqual(symbol);
	}

	/**
	 * A closing parenthesis also triggers the reduction, so an Expression.Identifier that ends a
	 * parenthesized group is folded before a lower state handles the group's closing.
	 */
	@Override
	public State visitRPar(RPar symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitRPar(symbol);
	}

	/**
	 * Logical and arithmetic operators reduce the same way, and how they bind is left to the
	 * states reached after the goto.
	 */
	@Override
	public State visitOr(Or symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitSl(symbol);
	}

	/**
	 * The token named "%" is reduced like the other operators and then replayed.
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitToken$(symbol);
	}

	/**
	 * A following Dot also reduces first, so in a.b.c the pair a.b is built into one expression
	 * before the second Dot is handled.
	 */
	@Override
	public State visitDot(Dot symbol)
		throws UnexpectedInputException {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		final State prev71 = prev73.getPrev();
		return prev71.visitAtomicExpressionOfAny(getFactory().is(prev73.getNode(), prev75.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * This is a shift, not a reduce: the left parenthesis goes into a StateLPar167 whose prev is
	 * this state. The Expression, Dot and Identifier stay on the stack for whatever that state
	 * does next.
	 */
	@Override
	public State visitLPar(LPar symbol) {
		return new StateLPar167(getFactory(), symbol, this);
	}

	/**
	 * Returns the nodes this state owns, ordered bottom to top.
	 */
	public List<Object> stack() {
		final StackState<Dot,
			StackState<Expression<?>,? extends State>
			> prev75 = getPrev();
		final StackState<Expression<?>,? extends State> prev73 = prev75.getPrev();
		// Arrays.asList gives a fixed-size list in Expression, Dot, Identifier order, the same
		// argument order the reductions pass to is.
		return Arrays.asList(prev73.getNode(), prev75.getNode(), getNode());
	}
}
