/*
 * Holds the parser state reached when an expression, a Star symbol and then a unary expression lie
 * on the stack, with this unary expression on top. When one of the overridden symbols arrives, it
 * takes all three entries and passes them in stack order to the factory's is method. It offers the
 * result to the state beneath them as a multiplicative expression and forwards the same symbol to
 * the state that call returns. The nested StackState type of prev fixes the required stack shape,
 * so the walk down through getPrev needs no casts.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The three levels of generics record the stack below this state: this entry holds an Expression,
 * beneath it sits a Star entry, and beneath that an Expression entry whose own prev may be any
 * State subtype.
 */
public class StateUnaryExpressionOfAny46 
	extends	StackState<Expression<?>, StackState<Star, StackState<Expression<?>, ? extends State>>>
{
	/**
	 * prev must already be the Star entry that sits on the left operand; nothing here checks this
	 * beyond its declared type.
	 */
	public StateUnaryExpressionOfAny46(SelectRules factory, Expression<?> value,
			StackState<Star, StackState<Expression<?>, ? extends State>> prev)
	{
		// The factory is kept with this entry because each reduction below calls getFactory to
		// combine the three operands.
		super(factory, value, prev);
	}

	@Override
	public State visitEqual(Equal sym) throws UnexpectedInputException {
		// ss is the Star entry, s is the left operand's entry, and r is the state below both,
		// where parsing resumes once the three entries are replaced by one.
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		// s.getPrev() is declared as ? extends State, and any such subtype can be held as a plain
		// State.
		State r = s.getPrev();
		// Arguments go from bottom to top: left operand, the Star symbol, then this right operand.
		// Example: for a * -b followed by '=', s holds a, ss holds the star and this entry holds
		// -b. The result of is(a, star, -b) is handed to r as one multiplicative expression, and
		// only then is '=' passed on.
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitEqual(sym));
	}

	@Override
	public State visitExclEqual(ExclEqual sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitExclEqual(sym));
	}

	@Override
	public State visitIs(Is sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitIs(sym));
	}

	@Override
	public State visitNot(Not sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitNot(sym));
	}

	@Override
	public State visitIn(In sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitIn(sym));
	}

	@Override
	public State visitTilda(Tilda sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitTilda(sym));
	}

	@Override
	public State visitGt(Gt sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitGt(sym));
	}

	@Override
	public State visitLt(Lt sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitLt(sym));
	}

	@Override
	public State visitGtEqual(GtEqual sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitGtEqual(sym));
	}

	@Override
	public State visitLtEqual(LtEqual sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitLtEqual(sym));
	}

	/**
	 * Unlike StateUnaryExpressionOfAny4, this state reduces on a When symbol and has no
	 * closing-parenthesis override, so the two classes react to different sets of following
	 * symbols.
	 */
	@Override
	public State visitWhen(When sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitWhen(sym));
	}

	@Override
	public State visitOr(Or sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		// Logical operators also trigger the reduction, so the product is complete before an 'or'
		// or 'and' is handled by the returned state.
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitOr(sym));
	}

	@Override
	public State visitAnd(And sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitAnd(sym));
	}

	@Override
	public State visitPlus(Plus sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitPlus(sym));
	}

	@Override
	public State visitMinus(Minus sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitMinus(sym));
	}

	/**
	 * A second '*' after the right operand first folds the three entries into one, so in a * b *
	 * c, a and b are combined before c is read.
	 */
	@Override
	public State visitStar(Star sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitStar(sym));
	}

	@Override
	public State visitSl(Sl sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitSl(sym));
	}

	@Override
	public State visitToken$(@Named("%") Token sym) throws UnexpectedInputException {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		State r = s.getPrev();
		return (r.visitMultiplicativeExpressionOfAny(getFactory().is(s.getNode(),ss.getNode(),getNode())).visitToken$(sym));
	}

	/**
	 * Lists the three entries this state spans, bottom first, in the same order passed to is, with
	 * the Star symbol object itself in the middle.
	 */
	public List<Object> stack() {
		StackState<Star, StackState<Expression<?>, ? extends State>> ss = getPrev();
		StackState<Expression<?>, ? extends State> s = ss.getPrev();
		// Arrays.asList returns a fixed-size view, so callers can read or replace these three
		// elements but cannot change how many there are.
		return Arrays.asList(s.getNode(),ss.getNode(),getNode());
	}
}
