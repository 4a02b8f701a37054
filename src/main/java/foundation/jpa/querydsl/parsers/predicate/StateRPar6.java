/*
 * Holds the same four-link stack shape as StateRPar59, a token, a left parenthesis, an expression
 * and a right parenthesis, but reduces through the factory's is method rather than is3 and accepts
 * a different set of lookaheads. Each of the nineteen visit methods walks three links back from
 * the RPar link and builds one expression from the four nodes in source order. It passes that
 * expression to the state beneath the token as an atomic expression, then re-dispatches the
 * unconsumed lookahead to the state that step returns. Accepted lookaheads are Equal, ExclEqual,
 * Is, Not, In, Tilda, Gt, Lt, GtEqual, LtEqual, End, Or, And, Plus, Minus, Star, Sl, Token and
 * Dot.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * State after "token ( expression )": on each accepted lookahead the four symbols
 * are reduced to an atomic expression and the lookahead is passed on.
 */
@SuppressWarnings({"unchecked", "unused"})
public class StateRPar6
    extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{

	// The previous link must be the Expression link whose own chain continues with LPar and then
	// Token; the visit methods depend on exactly that depth of three links below this one.
	public StateRPar6(
		QueryRules factory, RPar node, StackState<Expression<?>,
		StackState<LPar, StackState<Token, ? extends State>>> prev)
	{
		// Node and chain are kept by StackState and read back via getNode and getPrev; the factory
		// is fetched with getFactory on each reduction.
		super(factory, node, prev);
	}

	// Equal after the closing parenthesis ends the form, so the reduction happens first and the
	// returned state handles Equal with the reduced expression already received.
	public State visitEqual(Equal symbol) throws UnexpectedInputException
	{
		// Unchecked raw cast; it cannot fail on the generic arguments because they are erased, and
		// the constructor already restricts prev to this type.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		// Left parenthesis link, one step further down.
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		// Token link, the oldest of the four symbols this state reduces.
		StackState<Token, ? extends State> s0 = s1.getPrev();
		// The state before the token was shifted; everything above it is dropped by continuing
		// from here.
		State prev = s0.getPrev();
		// Arguments go oldest first: token, left parenthesis, expression, right parenthesis,
		// matching the order stack() reports them in.
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitEqual(symbol);
	}

	// ExclEqual is treated exactly like Equal: reduce, then forward.
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitExclEqual(symbol);
	}

	// Is follows the same reduce-then-forward pattern, so a parenthesised form can precede it.
	public State visitIs(Is symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitIs(symbol);
	}

	// Not also closes the form; the reduced expression is in place before Not reaches the returned
	// state.
	public State visitNot(Not symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitNot(symbol);
	}

	// In is forwarded after the reduction just like the other operators.
	public State visitIn(In symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitIn(symbol);
	}

	// Tilda gets the same handling; the state chosen after the reduction decides what follows.
	public State visitTilda(Tilda symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitTilda(symbol);
	}

	// Gt, Lt, GtEqual and LtEqual all reduce first and then forward their symbol unchanged.
	public State visitGt(Gt symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitGt(symbol);
	}

	public State visitLt(Lt symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitLt(symbol);
	}

	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitGtEqual(symbol);
	}

	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitLtEqual(symbol);
	}

	// End reduces too, so the parenthesised form may be the last thing in the input; what happens
	// at the end is decided by the state End is forwarded to.
	public State visitEnd(End symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitEnd(symbol);
	}

	// Or ends the form as well; the reduced expression is handed down before Or is passed on.
	public State visitOr(Or symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitOr(symbol);
	}

	// And mirrors Or: one reduction, then the same symbol forwarded.
	public State visitAnd(And symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitAnd(symbol);
	}

	// The arithmetic symbols Plus, Minus, Star and Sl below each trigger the reduction and are
	// forwarded unchanged.
	public State visitPlus(Plus symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitPlus(symbol);
	}

	public State visitMinus(Minus symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitMinus(symbol);
	}

	public State visitStar(Star symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitStar(symbol);
	}

	public State visitSl(Sl symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitSl(symbol);
	}

	// A further token after the closing parenthesis is also forwarded only after the reduction;
	// the @Named value is kept as declared.
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitToken(symbol);
	}

	// Dot is handed to the returned state once the four links have been reduced to one expression.
	public State visitDot(Dot symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitDot(symbol);
	}

	// Read-only view of the four nodes oldest first; the chain stays as it is, and no factory call
	// is made.
	public List<Object> stack()
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		return Arrays.asList(s0.getNode(), s1.getNode(), s2.getNode(), getNode());
	}

}
