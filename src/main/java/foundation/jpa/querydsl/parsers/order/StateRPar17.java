/*
 * Reduces a parser stack that ends in a Token, an LPar, an Expression and an RPar, once the next
 * input symbol is known. Each overridden visit method walks three prev links from this top entry
 * to reach the state beneath the Token. It passes the four stored nodes, bottom to top, to the
 * factory's is4 and hands the result to that lower state's visitAtomicExpressionOfAny. It then
 * sends the same lookahead symbol to whatever state that call returns. Symbols with no override
 * here are handled by the methods inherited from StackState, and stack() exposes the same four
 * nodes in the same order.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type spells out the required stack shape: this RPar sits on an Expression<?>
 * entry, which sits on an LPar entry, which sits on a Token entry whose own predecessor may be any
 * State. Because of this, each getPrev() call returns the exact entry type without casts.
 */
public class StateRPar17 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {
	/**
	 * Only stores the factory, the RPar just shifted and the entry below it through the
	 * superclass. No reduction happens until a lookahead arrives through one of the visit methods.
	 */
	public StateRPar17(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Trace with Equal as the lookahead: stack1 is the Expression entry, stack2 the LPar entry,
	 * stack3 the Token entry, and prev the state below all four. is4 receives Token, LPar,
	 * Expression, RPar in that order, and the Equal symbol goes to the state returned by
	 * visitAtomicExpressionOfAny, not to this one. The reduction must come first, because the
	 * lookahead is only consumed by that returned state.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		// prev is the state that was current before the Token was shifted. The parse resumes from
		// it once the four entries are turned into one atomic expression.
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitEqual(symbol);
	}

	/**
	 * Same reduction as visitEqual; only the replayed symbol differs. Every visit method below
	 * repeats this sequence, so any change to the is4 arguments or their order must be made in all
	 * of them and in stack() as well.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitIs(symbol);
	}

	/**
	 * Not as a lookahead is reduced the same way. The state returned for the atomic expression,
	 * not this one, decides whether Not is valid at that point.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitLtEqual(symbol);
	}

	/**
	 * When is the one lookahead here imported from the querydsl parsers package rather than the
	 * common symbols. It is still reduced and replayed exactly like the others.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitWhen(symbol);
	}

	/**
	 * Or and And also trigger the reduction first. As a result, the Token-prefixed parenthesised
	 * group is completed as an atomic expression before the lower state processes Or or And.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitAnd(symbol);
	}

	/**
	 * Plus, Minus, Star and Sl below follow the identical pattern. None of them inspects the
	 * symbol before reducing, so the lookahead's content never affects what is4 receives.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitPlus(symbol);
	}

	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitMinus(symbol);
	}

	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitStar(symbol);
	}

	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitToken$$$$$(symbol);
	}

	/**
	 * Dot is the last lookahead reduced here. Unlike StateRPar18, this state does not override
	 * visitEnd, visitComma or the "asc", "desc" and "nulls" tokens, so those inputs after a
	 * Token-prefixed group fall to inherited handling.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		State prev = stack3.getPrev();
		return prev
			.visitAtomicExpressionOfAny(
				getFactory().is4(
					stack3.getNode(),
					stack2.getNode(), 
					stack1.getNode(),
					getNode()))
			.visitDot(symbol);
	}
	
	/**
	 * Gives the stack contents for this state, bottom to top in source order.
	 */
	@Override
	public List<Object> stack() {
		// Walks the same three prev links as the visit methods but stops before the lower state,
		// so the list always has exactly four elements. Arrays.asList backs it with an array,
		// making it fixed-size: callers cannot add or remove entries.
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stack1 = getPrev();
		StackState<LPar, StackState<Token, ? extends State>> stack2 = stack1.getPrev();
		StackState<Token, ? extends State> stack3 = stack2.getPrev();
		return Arrays.asList(
			stack3.getNode(),
			stack2.getNode(), 
			stack1.getNode(),
			getNode());
	}
}
