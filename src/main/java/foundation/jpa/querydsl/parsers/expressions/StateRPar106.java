/*
 * Holds the parser state reached once a right parenthesis sits on top of a single expression, a
 * left parenthesis and a Token. For each accepted lookahead it collects the four nodes by
 * following getPrev() three times and combines them with getFactory().is. It passes the result as
 * an atomic expression to the state found below the Token, then re-sends the unchanged lookahead
 * to the state that call returns. The order is fixed: reduce first, replay second. stack() shows
 * the four nodes for inspection without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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

// Reduces "Token ( expression )" to an atomic expression, then passes the lookahead on.
public class StateRPar106 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * p must be the state holding the inner expression, with the left parenthesis and the Token
	 * beneath it. The generic signature enforces that shape, which the getPrev() walks below
	 * depend on.
	 */
	public StateRPar106(SelectRules r, RPar n, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p)  {
		super(r,n,p);
	}

	/**
	 * On Else the parenthesised form is complete, so it is reduced before Else is processed.
	 */
	public State visitElse(Else n) throws UnexpectedInputException {
		// Unlike StateRPar105, n1 carries one Expression rather than a list; n2 is the left
		// parenthesis and n3 the Token.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		// prev lies below all four symbols, so reducing discards them and resumes from the state
		// that shifted the Token.
		State prev = n3.getPrev();
		// The four nodes are passed bottom to top. For instance, Token t, (, x and ) become is(t,
		// (, x, )), and Else is then delivered to the state produced by the goto, not to prev.
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitElse(n);
	}

	/**
	 * When triggers the same reduction, then is replayed with visitWhen.
	 */
	public State visitWhen(When n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitWhen(n);
	}

	/**
	 * Or is only seen after the enclosed form has become one operand.
	 */
	public State visitOr(Or n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitOr(n);
	}

	/**
	 * And: reduce the four nodes, then replay And on the resulting state.
	 */
	public State visitAnd(And n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitAnd(n);
	}

	/**
	 * Plus: reduce, then replay Plus.
	 */
	public State visitPlus(Plus n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitPlus(n);
	}

	/**
	 * Minus: reduce, then replay Minus.
	 */
	public State visitMinus(Minus n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitMinus(n);
	}

	/**
	 * Star: reduce, then replay Star.
	 */
	public State visitStar(Star n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitStar(n);
	}

	/**
	 * Sl: reduce, then replay Sl.
	 */
	public State visitSl(Sl n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitSl(n);
	}

	public State visitToken$(@Named("%") Token n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitToken$(n);
	}

	/**
	 * Dot completes the form first, so what follows the Dot applies to the built expression.
	 */
	public State visitDot(Dot n) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		State prev = n3.getPrev();
		return prev.visitAtomicExpressionOfAny(getFactory().is(n3.getNode(), n2.getNode(), n1.getNode(), getNode()))
			.visitDot(n);
	}

	/**
	 * Gives a read-only view of the stack shape this state expects, without running any reduction.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> n1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> n2 = n1.getPrev();
		StackState<Token, ? extends State> n3 = n2.getPrev();
		// Index 0 is the Token and index 3 the right parenthesis; the result is fixed-size, as
		// Arrays.asList returns.
		return Arrays.asList(n3.getNode(),n2.getNode(),n1.getNode(),getNode());
	}
}
