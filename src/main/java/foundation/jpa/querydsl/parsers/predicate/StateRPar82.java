/*
 * Holds a right parenthesis above an expression, a left parenthesis and a Token, and reduces these
 * four entries when a lookahead arrives. The stack shape and the ten accepted lookaheads match
 * StateRPar81 exactly. The four nodes go to getFactory().is4 instead of is3, so the parser state
 * reached, not the symbols, decides which factory method builds the atomic expression. After s1
 * takes that result through visitAtomicExpressionOfAny, the returned state is given the original
 * lookahead.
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
 * The generic bound is the same as StateRPar81's: RPar on top, then Expression, LPar and Token,
 * then any State.
 */
public class StateRPar82 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * node is the closing parenthesis just shifted; prev carries the expression, and through it
	 * the left parenthesis and Token below.
	 */
	public StateRPar82(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * For a stack of t, '(', e, ')' followed by another ')', s1 receives is4(t, '(', e, ')') as an
	 * atomic expression, and its returned state then processes the new ')'.
	 */
	@Override
	public State visitRPar(RPar node) throws UnexpectedInputException {
		// The chain is unwound one level per variable; the static types guarantee s4 holds an
		// Expression, s3 an LPar and s2 a Token.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		// s1 is the state that was current before the Token was shifted, which is why it takes the
		// goto for the reduced symbol.
		State s1 = s2.getPrev();
		// The arguments stay in stack order, bottom first, and the lookahead is forwarded only
		// after is4 has returned.
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitRPar(node);
	}

	/**
	 * The reduction is identical with Or as lookahead.
	 */
	@Override
	public State visitOr(Or node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitOr(node);
	}

	/**
	 * The reduction is identical with And as lookahead.
	 */
	@Override
	public State visitAnd(And node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitAnd(node);
	}

	/**
	 * The reduction is identical with Comma as lookahead.
	 */
	@Override
	public State visitComma(Comma node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitComma(node);
	}

	/**
	 * The reduction is identical with Plus as lookahead.
	 */
	@Override
	public State visitPlus(Plus node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitPlus(node);
	}

	/**
	 * The reduction is identical with Minus as lookahead.
	 */
	@Override
	public State visitMinus(Minus node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitMinus(node);
	}

	/**
	 * The reduction is identical with Star as lookahead.
	 */
	@Override
	public State visitStar(Star node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitStar(node);
	}

	/**
	 * The reduction is identical with Sl as lookahead.
	 */
	@Override
	public State visitSl(Sl node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitSl(node);
	}

	@Override
	public State visitToken(@Named("%") Token val) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitToken(val);
	}

	/**
	 * The reduction is identical with Dot as lookahead.
	 */
	@Override
	public State visitDot(Dot node) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		State s1 = s2.getPrev();
		return s1.visitAtomicExpressionOfAny(getFactory().is4(s2.getNode(), s3.getNode(), s4.getNode(), getNode())).visitDot(node);
	}

	/**
	 * Returns Token, LPar, Expression and RPar nodes, bottom to top, in an Arrays.asList list; the
	 * stack is left as it is.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s4 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s3 = s4.getPrev();
		StackState<Token, ? extends State> s2 = s3.getPrev();
		return Arrays.asList(s2.getNode(), s3.getNode(), s4.getNode(), getNode());
	}

}
