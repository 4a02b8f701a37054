/*
 * Reduces a parser stack whose top four entries are a Token, a left parenthesis, an Expression and
 * a right parenthesis into one atomic expression built by SelectRules.is2. Each stack entry is a
 * StackState holding its node and a link to the entry below, and the generic type of this class
 * spells out that exact four-entry shape, so the walks down through getPrev need no casts or
 * checks. Every overridden visit method handles its lookahead symbol the same way. It builds the
 * expression, hands it to the state below the Token through visitAtomicExpressionOfAny, and then
 * replays the same lookahead on the state that call returns.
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state reached after a right parenthesis is shifted onto Token, LPar and Expression
 * entries. Its nested type parameters record that stack from top (RPar) to bottom (Token), plus
 * whatever State lies under the Token.
 */
public class StateRPar52
	extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{
	/**
	 * Keeps the shifted RPar as this entry's node and links it to the Expression entry below. The
	 * factory is passed on so every reduction here can call is2.
	 */
	public StateRPar52(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev)
	{
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException
	{
		// Worked case: with a stack of S0, Token t, LPar, Expression e and RPar, and '=' as
		// lookahead, _1 is the entry holding e.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		// _2 is the LPar entry, two below the top.
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		// _3 is the Token entry, the deepest of the four entries being reduced.
		StackState<Token, ? extends State> _3 = _2.getPrev();
		// prev is S0, the state that was current before the Token was shifted. After the reduction
		// parsing resumes from it, as if the four entries had been popped.
		State prev = _3.getPrev();
		// is2 receives t, the LPar, e and the RPar in bottom-to-top order and returns an
		// expression a. S0.visitAtomicExpressionOfAny(a) yields the state that has a on top, and
		// that state then gets the '=' that triggered the reduction. The symbol is never consumed
		// here, and any UnexpectedInputException from either call passes straight to the caller.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// Same reduction as visitEqual. Only the replayed symbol differs, here the not-equal
		// operator.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// Reduces first, so the is-operator that follows is applied by the resulting state to the
		// whole atomic expression, not to the bare right parenthesis.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// Reduces, then replays Not on the state reached through visitAtomicExpressionOfAny.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// In after the parenthesis also forces the reduction before the resulting state decides
		// whether it can accept it.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// Tilda is treated like the comparison operators: reduce the four entries, then replay.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// Each relational operator gets its own override because dispatch is by symbol type. They
		// share the same reduce-then-replay body.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// The four entries are read fresh from the chain on each call, so the same state object
		// gives the same nodes however many times it is visited.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitLtEqual(symbol);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// Then is handled exactly like the operators above. The atomic expression is complete once
		// a Then appears.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// Or and And also reduce here. Operator precedence is left to the states reached after the
		// replay.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitAnd(symbol);
	}

	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// Arithmetic operators reduce the same way, so the atomic expression becomes the left
		// operand seen by the resulting state.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitSl(symbol);
	}

	/**
	 * This handles the token that the Named annotation labels "%". It still triggers the same
	 * four-entry reduction before being replayed.
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitToken$(symbol);
	}

	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		State prev = _3.getPrev();
		// A Dot after the right parenthesis is also replayed on the state that holds the reduced
		// expression, not on this one.
		return prev.visitAtomicExpressionOfAny(getFactory().is2(_3.getNode(), _2.getNode(), _1.getNode(), getNode())).visitDot(symbol);
	}

	/**
	 * Gives a read-only snapshot of the four nodes this state would reduce. It walks the same
	 * chain as the visit methods but calls neither the factory nor any other state.
	 */
	public List<Object> stack()
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> _1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> _2 = _1.getPrev();
		StackState<Token, ? extends State> _3 = _2.getPrev();
		// Returns the nodes in bottom-to-top order, matching the argument order given to is2. The
		// list always has exactly four entries.
		return Arrays.asList(_3.getNode(), _2.getNode(), _1.getNode(), getNode());
	}
}
