/*
 * Handles the parser state reached right after a closing parenthesis has been shifted on top of a
 * Token, an opening parenthesis and an expression. Each stack layer is a StackState whose generic
 * type records the node it holds and the shape of the layer beneath it, so the walk down through
 * getPrev is checked at compile time. On any of twenty lookahead symbols the state folds the four
 * nodes into one value with the factory's is3. It hands that value to the state found below the
 * Token as an atomic expression, then replays the same lookahead on whatever state that call
 * returns. stack() exposes the same four nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Parser state after "Token ( Expression )": every lookahead reduces the four nodes via is3 into an atomic expression.
public class StateRPar46 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>  {
	/**
	 * The prev type forces the three layers below to hold, from top to bottom, an Expression, an
	 * LPar and a Token, so each visit method can unwind them without casts.
	 */
	public StateRPar46(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		// The factory, this RPar and the chain below are passed to StackState; the methods below
		// read them back through getFactory, getNode and getPrev.
		super(factory, node, prev);
	}
	
	/**
	 * Reduction on an Equal lookahead: the symbol is not consumed here but forwarded once the
	 * Token ( Expression ) group has become a single atomic expression.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// s1 is the layer holding the inner expression, directly under this RPar.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		// s2 holds the opening parenthesis.
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		// s3 holds the Token that precedes the parenthesis.
		StackState<Token, ? extends State> s3 = s2.getPrev();
		// s4 is the state that was current before the Token was shifted, and only its type State
		// is known, so it decides where the reduced value goes; because nothing above it is used
		// afterwards, the four layers are effectively popped.
		State s4 = s3.getPrev();
		// Worked trace: with stack [s4, Token, (, e, )] and an Equal lookahead, is3 receives
		// Token, LPar, e and RPar in shift order, s4 takes the result and returns a new state, and
		// that state then sees the same Equal as if the group had been one symbol. An
		// UnexpectedInputException from either step propagates unchanged.
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitEqual(symbol);
	}
	/**
	 * Same four-layer unwind and reduction as visitEqual, with the ExclEqual symbol replayed on
	 * the state the goto returns.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitExclEqual(symbol);
	}
	/**
	 * Is also ends the group: the comparison that follows applies to the reduced atomic
	 * expression, not to the inner expression alone.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitIs(symbol);
	}
	/**
	 * Not is handled like the other comparison lookaheads: reduce first, then forward the same
	 * Not.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitNot(symbol);
	}
	/**
	 * In triggers the same reduction, so the state below sees a finished atomic expression before
	 * the In.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitIn(symbol);
	}
	/**
	 * Tilda triggers the same reduce-then-forward sequence.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitTilda(symbol);
	}
	/**
	 * Each ordering comparison from here through visitLtEqual repeats the identical unwind; only
	 * the final forwarded visit differs.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitGt(symbol);
	}
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitLt(symbol);
	}
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitGtEqual(symbol);
	}
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitLtEqual(symbol);
	}
	/**
	 * Reducing before forwarding the RPar lookahead lets the state below decide what this further
	 * closing parenthesis closes.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitRPar(symbol);
	}
	/**
	 * Binary operators are forwarded only after reduction, so the parenthesised group is already
	 * one operand when the operator reaches the state below.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitOr(symbol);
	}
	/**
	 * And follows the same order as Or: reduce the group, then forward.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitAnd(symbol);
	}
	/**
	 * Arithmetic lookaheads from here through visitSl use the same unwind, passing the Token,
	 * LPar, Expression and RPar nodes to is3 in that order.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitPlus(symbol);
	}
	/**
	 * Minus, like Plus, reaches the state below only after the group has been reduced.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitMinus(symbol);
	}
	/**
	 * Star is forwarded unchanged after the reduction.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitStar(symbol);
	}
	/**
	 * Sl is forwarded unchanged after the reduction.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitSl(symbol);
	}
	/**
	 * The Token variant carrying the "%" name is handled like the dedicated symbol classes:
	 * reduce, then forward the same Token object through visitToken$.
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitToken$(symbol);
	}
	/**
	 * Dot is also forwarded after reduction, so a Dot that follows applies to the reduced atomic
	 * expression rather than to the inner expression alone.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitDot(symbol);
	}
	/**
	 * A Comma lookahead likewise finishes the group before the state below sees it.
	 */
	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		return s4.visitAtomicExpressionOfAny(getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode())).visitComma(symbol);
	}
	
	/**
	 * Reports the four symbols this state covers, in the order they were shifted: the Token, the
	 * opening parenthesis, the inner expression, then this closing parenthesis. The list stops at
	 * the Token and does not include anything below it.
	 */
	@Override
	public List<Object> stack() {
		// The same getPrev walk as in the visit methods, stopping at s3 because s4 is not part of
		// the list.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		// Arrays.asList gives a fixed-size list backed by its array, so callers cannot add or
		// remove entries.
		return Arrays.asList(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
	}
}
