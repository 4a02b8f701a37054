/*
 * Reduces the top four parser stack entries, a Token, a left parenthesis, an expression and the
 * right parenthesis held by this state, when any of ten lookahead symbols arrives. Each visit
 * method walks the typed prev chain down to the state below the Token. It passes the four nodes,
 * in stack order, to getFactory().is3 and gives the result to that lower state through
 * visitAtomicExpressionOfAny. The state returned there then receives the same lookahead, so the
 * reduction does not consume it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
 * The nested generic bound fixes the stack shape from the top down: RPar over Expression over LPar
 * over Token, with any State beneath, so a prev chain of another shape does not compile.
 */
public class StateRPar81 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * node is the right parenthesis just shifted; prev is the state holding the expression
	 * directly beneath it.
	 */
	public StateRPar81(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * With a right parenthesis as lookahead and a stack of t, '(', e, ')', the call becomes
	 * s1.visitAtomicExpressionOfAny(is3(t, '(', e, ')')), and the resulting state then visits this
	 * second ')'.
	 */
	@Override
	public State visitRPar(RPar node) throws UnexpectedInputException {
		// Each of s4 to s1 sits one level deeper, and the variable types mirror the class bound,
		// so no casts are needed.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		// The factory call has to run before the lookahead is forwarded, because the lookahead
		// goes to the state s1 returns for the new atomic expression, not to this state.
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitRPar(node);
	}

	/**
	 * The reduction is the same as for RPar; only the final forwarded call changes.
	 */
	@Override
	public State visitOr(Or node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitOr(node);
	}

	/**
	 * The reduction is the same, with And forwarded.
	 */
	@Override
	public State visitAnd(And node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitAnd(node);
	}

	/**
	 * The reduction is the same, with Comma forwarded.
	 */
	@Override
	public State visitComma(Comma node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitComma(node);
	}

	/**
	 * The reduction is the same, with Plus forwarded.
	 */
	@Override
	public State visitPlus(Plus node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitPlus(node);
	}

	/**
	 * The reduction is the same, with Minus forwarded.
	 */
	@Override
	public State visitMinus(Minus node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitMinus(node);
	}

	/**
	 * The reduction is the same, with Star forwarded.
	 */
	@Override
	public State visitStar(Star node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitStar(node);
	}

	/**
	 * The reduction is the same, with Sl forwarded.
	 */
	@Override
	public State visitSl(Sl node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitSl(node);
	}

	@Override
	public State visitToken(@Named("%") Token val) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitToken(val);
	}

	/**
	 * The reduction is the same, with Dot forwarded.
	 */
	@Override
	public State visitDot(Dot node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is3(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitDot(node);
	}

	/**
	 * Lists the four nodes bottom to top as a fixed-size list without reducing anything; s1 is
	 * never read here.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		return Arrays.asList(s2.getNode(), s3.getNode(), s4.getNode(), getNode());
	}

}
