/*
 * Parser state reached once a token, a left parenthesis, an expression and a right parenthesis
 * have been shifted in that order, each held by one link of a chain of StackState objects. Each
 * visit method walks three links back from this one to recover the four nodes and asks the
 * QueryRules factory to combine them through is3. It hands the result, as an atomic expression, to
 * the state that lay beneath the token. The lookahead is not consumed here: it is re-dispatched to
 * whatever state that step returns, where it may cause further reductions or be shifted. Nine
 * lookaheads are handled: When, Or, And, Plus, Minus, Star, Sl, Token and Dot.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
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
 * State after "token ( expression )": on each accepted lookahead the four symbols
 * are reduced to an atomic expression and the lookahead is passed on.
 */
@SuppressWarnings({"unchecked", "unused"})
public class StateRPar59
    extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>
{

	// The parameter type fixes the chain below this link as Expression, then LPar, then Token, so
	// the visit methods can walk it without further checks.
	public StateRPar59(
		QueryRules factory, RPar node, StackState<Expression<?>,
		StackState<LPar, StackState<Token, ? extends State>>> prev)
	{
		// Factory, node and previous link are read back later through getFactory, getNode and
		// getPrev.
		super(factory, node, prev);
	}

	// When directly after the closing parenthesis completes the form, so it is reduced before When
	// is looked at.
	public State visitWhen(When symbol) throws UnexpectedInputException
	{
		// Raw cast to the nested StackState type; generic arguments are erased at runtime, and the
		// constructor's parameter type already guarantees this shape.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		// State that was current before the token was shifted; continuing from it is what pops the
		// four links.
		State prev = s0.getPrev();
		// Example: with Token t, LPar p, Expression e and RPar r stacked above state P, is3(t, p,
		// e, r) yields one expression, P's visitAtomicExpressionOfAny receives it, and the state
		// it returns then sees When.
		return prev
			.visitAtomicExpressionOfAny(getFactory().is3(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitWhen(symbol);
	}

	// Or, And and the arithmetic symbols below repeat the same walk; only the lookahead forwarded
	// at the end differs.
	public State visitOr(Or symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is3(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitOr(symbol);
	}

	public State visitAnd(And symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is3(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitAnd(symbol);
	}

	public State visitPlus(Plus symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is3(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitPlus(symbol);
	}

	public State visitMinus(Minus symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is3(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitMinus(symbol);
	}

	public State visitStar(Star symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is3(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitStar(symbol);
	}

	public State visitSl(Sl symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is3(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitSl(symbol);
	}

	// A further token right after the closing parenthesis also triggers the reduction; the @Named
	// value is kept as declared.
	public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is3(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitToken(symbol);
	}

	// Dot is handed on unchanged to the state returned after the reduction.
	public State visitDot(Dot symbol) throws UnexpectedInputException
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		State prev = s0.getPrev();
		return prev
			.visitAtomicExpressionOfAny(getFactory().is3(s0.getNode(), s1.getNode(), s2.getNode(), getNode()))
			.visitDot(symbol);
	}

	// Lists the four held nodes oldest first, the order passed to is3, without popping anything or
	// calling the factory.
	public List<Object> stack()
	{
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s2 = (StackState) getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s1 = s2.getPrev();
		StackState<Token, ? extends State> s0 = s1.getPrev();
		return Arrays.asList(s0.getNode(), s1.getNode(), s2.getNode(), getNode());
	}

}
