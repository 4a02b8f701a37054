/*
 * Implements one parser state, reached after an identifier, a left parenthesis, a list of
 * expressions and a right parenthesis have been pushed, in that order. Each lookahead method
 * performs the same reduction. It walks three links back from this top entry to recover the four
 * nodes and hands them to the factory's is method. The built expression goes to the state beneath
 * the identifier through visitAtomicExpressionOfAny. The lookahead is not consumed here: it is
 * re-dispatched to whatever state that call returns, so shifting happens further on. stack()
 * exposes the same four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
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
 * The generic parameters spell out the stack layout from top to bottom: RPar on top, then the
 * expression list, the LPar, the Identifier, and some deeper State. Because the layout is encoded
 * in types, each getPrev call returns the exact next entry with no casts.
 */
public class StateRPar49 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
	/**
	 * The previous state must really hold a list of expressions over an LPar over an Identifier.
	 * The visit methods rely on this when they walk back through getPrev.
	 */
	public StateRPar49(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
		// The RPar becomes this entry's node and prev stays linked, which is what keeps the three
		// entries below reachable from the visit methods.
		super(factory, node, prev);
	}


	/**
	 * Reduces on an equality lookahead. Example with input shaped like name(a, b) = x: s1 holds
	 * the list [a, b], s2 the LPar, s3 the identifier name, and s4 the state that existed before
	 * name was shifted. The factory gets (name, LPar, [a, b], RPar). s4 takes the result as an
	 * atomic expression and returns a new state, and that new state then receives the same Equal
	 * token.
	 */
	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Each getPrev moves one entry down the stack, so s1, s2 and s3 come out in the reverse of
        // the order they were pushed.
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        // s4 is the state exposed once the four entries are popped, and it, not this state,
        // decides what may follow an atomic expression.
        final State s4 = s3.getPrev();

		// Arguments go to the factory in source order, bottom entry first, which is the reverse of
		// the walk above. The trailing visitEqual replays the lookahead, because a reduce does not
		// consume it; dropping that call would lose the token.
		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitEqual(symbol);
	}

	/**
	 * Same reduction as visitEqual; only the replayed token differs, here the inequality symbol.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitExclEqual(symbol);
	}

	/**
	 * Reduces the parenthesized form first, so the Is token is then handled by the state that
	 * follows an atomic expression.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitIs(symbol);
	}

	/**
	 * A Not lookahead also ends the parenthesized form; the reduction is identical and Not is
	 * replayed on the returned state.
	 */
	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitNot(symbol);
	}

	/**
	 * Reduces before In, so the state returned by s4 sees In with the finished atomic expression
	 * already on its stack.
	 */
	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitIn(symbol);
	}

	/**
	 * Same reduction, replaying the Tilda token after the goto.
	 */
	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitTilda(symbol);
	}

	/**
	 * The four ordering comparisons from here on reduce identically; each differs only in which
	 * visit method it calls on the returned state.
	 */
	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitGt(symbol);
	}

	/**
	 * Reduces and replays Lt, exactly as visitGt does for Gt.
	 */
	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitLt(symbol);
	}

	/**
	 * Reduces and replays GtEqual on the state the goto returns.
	 */
	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitGtEqual(symbol);
	}

	/**
	 * Reduces and replays LtEqual; the walk of s1 to s4 matches every other method here.
	 */
	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitLtEqual(symbol);
	}

	/**
	 * A Then lookahead closes the form too: reduce first, then pass Then along unconsumed.
	 */
	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitThen(symbol);
	}

	/**
	 * Reduces before Or, so the state below sees the finished expression before it handles Or.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitOr(symbol);
	}

	/**
	 * Same reduce-then-replay for And as for Or.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitAnd(symbol);
	}

	/**
	 * Arithmetic lookaheads also trigger the reduce, so the parenthesized form is complete before
	 * Plus is processed.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitPlus(symbol);
	}

	/**
	 * Reduces and forwards Minus unchanged to the returned state.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitMinus(symbol);
	}

	/**
	 * Reduces and forwards Star, following the pattern of the other arithmetic lookaheads.
	 */
	@Override
	public State visitStar(Star symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitStar(symbol);
	}

	/**
	 * Reduces and forwards Sl to the state returned by s4.
	 */
	@Override
	public State visitSl(Sl symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitSl(symbol);
	}

	@Override
	public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitToken$$$$$(symbol);
	}

	/**
	 * A Dot after the closing parenthesis also triggers the reduce, so the dot is handled only
	 * after the parenthesized form has become one atomic expression.
	 */
	@Override
	public State visitDot(Dot symbol) throws UnexpectedInputException {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        final State s4 = s3.getPrev();

		return s4.
		visitAtomicExpressionOfAny(getFactory().
				is(s3.getNode(), s2.getNode(), s1.getNode(), getNode()))
				.visitDot(symbol);
	}


	/**
	 * Walks the same links as the reductions but builds nothing and changes no state. The list
	 * comes from Arrays.asList, so it is fixed-size, and it is ordered bottom to top, for example
	 * [name, LPar, [a, b], RPar].
	 */
	@Override
	public List<Object> stack() {
        final StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> s1 = getPrev();

        final StackState<LPar, StackState<Identifier, ? extends State>> s2 = s1.getPrev();

        // s3 is the deepest entry needed here; unlike the visit methods, no s4 is fetched because
        // nothing is handed to a lower state.
        final StackState<Identifier, ? extends State> s3 = s2.getPrev();

        // Only the four entries this rule covers are listed, so states below are left out.

		return Arrays.asList(s3.getNode(), s2.getNode(), s1.getNode(), getNode());
	}

}
