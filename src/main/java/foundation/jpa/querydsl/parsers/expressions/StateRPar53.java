/*
 * Holds a parser state whose stack top reads Token, LPar, Expression, RPar, with RPar most recent,
 * and reduces those four entries into one expression when the next token is one of those it
 * overrides. Each overridden visit method walks three links down the prev chain to find the state
 * that was current before the Token was shifted. It asks the SelectRules factory to build an
 * expression from the four nodes. It then hands that expression to the resumed state through
 * visitAtomicExpressionOfAny and forwards the same lookahead to whatever state comes back. stack()
 * exposes the same four nodes without reducing.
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
 * The nested generic parameters spell out the stack shape, so each getPrev call yields the next
 * entry's exact type without casts, down to the Token entry, below which any State may sit.
 */
public class StateRPar53 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

	/**
	 * node is the RPar just shifted; prev is the entry holding the parenthesised Expression, whose
	 * own chain must already hold LPar and then Token.
	 */
	public StateRPar53(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Fires when the lookahead is the token bound to the name "%"; the reduction is the same as in
	 * every other visit method here, only the forwarded call differs.
	 */
	@Override
	public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
		// Unwinds the stack from the top down: s1 holds the Expression, s2 the LPar, s3 the Token,
		// and s4 is the state the parse resumes in once these four entries are popped.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		// Nodes go to the factory in stack order, bottom to top; for a sequence shifted as T ( e )
		// the call is is3(T, (, e, )), so reordering these arguments changes what the factory
		// receives.
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		// The lookahead is not consumed here: s4 first takes the reduced expression and returns a
		// new state, and only that new state sees the symbol; sending the symbol straight to s4
		// would drop the reduced expression from the stack.
		return s4.visitAtomicExpressionOfAny(value).visitToken$(symbol);
	}

	/**
	 * A dot after the closing parenthesis also triggers the reduction, leaving it to the resumed
	 * state to handle what follows the dot.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitDot(symbol);
	}

	/**
	 * Comparison lookaheads such as equal, not-equal and the ordering operators below trigger the
	 * same reduction, so the built expression becomes the left operand seen by the state that
	 * comes back.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		// Any UnexpectedInputException from the factory or from the forwarded visit propagates
		// unchanged to the caller.
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitExclEqual(symbol);
	}

	/**
	 * Keyword lookaheads (is, not, in) reduce in the same way; whether the keyword is legal after
	 * the expression is decided only by the state that visitAtomicExpressionOfAny returns, not
	 * here.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitIn(symbol);
	}

	/**
	 * Tilda is handled like the comparisons: reduce first, then forward.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitLtEqual(symbol);
	}

	/**
	 * Then, or and and also close the parenthesised expression before the resumed state processes
	 * them; each call rebuilds the value from the four nodes.
	 */
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitAnd(symbol);
	}

	/**
	 * The arithmetic lookaheads plus, minus, star and Sl follow the same reduce-then-forward path,
	 * so any grouping produced by the parentheses is fixed before the operator is handled.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		State s4 = s3.getPrev();
		Expression<?> value = getFactory().is3(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
		return s4.visitAtomicExpressionOfAny(value).visitSl(symbol);
	}

	/**
	 * Returns the four nodes bottom first, in the same order as the is3 arguments, without
	 * reducing or moving to another state; Arrays.asList gives a fixed-size list, so add or remove
	 * on it throws UnsupportedOperationException.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> s1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> s2 = s1.getPrev();
		StackState<Token, ? extends State> s3 = s2.getPrev();
		// Only the Token, LPar, Expression and RPar entries are listed; s3's predecessor is not
		// included, so the list always has exactly four elements.
		return Arrays.asList(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
	}
}
