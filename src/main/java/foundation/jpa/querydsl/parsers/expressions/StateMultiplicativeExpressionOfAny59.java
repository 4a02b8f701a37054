/*
 * Handles the parser state reached after a left expression, a Minus symbol and a right-hand
 * multiplicative expression have been pushed, with this state's node as the right operand. When
 * the next symbol is a comparison, In, Not, Is, Tilda, RPar, Or, And, Plus or Minus, the three
 * entries are popped, the factory turns them into one additive expression, that result goes to the
 * state beneath them, and the same symbol is replayed on the state returned. Star, Sl and the "%"
 * token are shifted instead, each creating a state linked back to this one, which keeps
 * multiplication tighter than subtraction. stack() lists the three pending nodes in source order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The type parameters require this state's node to be an Expression, the entry below to hold the
 * Minus, and the entry under that to hold the left Expression.
 */
public class StateMultiplicativeExpressionOfAny59 extends StackState<Expression<?>, StackState<Minus, StackState<Expression<?>, ? extends State>>> {
	/**
	 * The prev argument must already hold the Minus and the left operand beneath it, since each
	 * reduction reads both without checking.
	 */
	public StateMultiplicativeExpressionOfAny59(SelectRules factory, Expression<?> node, StackState<Minus, StackState<Expression<?>, ? extends State>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Descends the stack one entry at a time: Minus, then the left operand, then the state
		// that preceded the left operand.
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		// After the three entries are popped, parsing resumes in beforeState, which chooses the
		// state for an additive expression; the lookahead has not been consumed, so it is
		// forwarded to that new state.
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitEqual(symbol);
	}

	/**
	 * "a - b != c" therefore compares the whole difference with c, not b alone.
	 */
	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitExclEqual(symbol);
	}

	/**
	 * Is, Not, In and Tilda likewise complete "a - b" first, so the difference is the operand the
	 * following construct sees.
	 */
	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitLtEqual(symbol);
	}

	/**
	 * With RPar the difference inside "(a - b)" is finished before the parenthesis is matched
	 * lower on the stack.
	 */
	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitOr(symbol);
	}

	/**
	 * For "a - b and c" the difference is built first, and And then combines it further down the
	 * stack.
	 */
	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitAnd(symbol);
	}

	/**
	 * Plus shares Minus's priority, so "a - b + c" reduces to "(a - b) + c" before the Plus is
	 * read.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitPlus(symbol);
	}

	/**
	 * Reducing on a second Minus makes subtraction left-associative: "10 - 4 - 3" groups as "(10 -
	 * 4) - 3", giving 3 rather than the 9 that "10 - (4 - 3)" would give.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Minus, StackState<Expression<?>, ? extends State>> minusState = getPrev();
		StackState<Expression<?>, ? extends State> leftState = minusState.getPrev();
		State beforeState = leftState.getPrev();
		return beforeState
			.visitAdditiveExpressionOfAny(getFactory().is(leftState.getNode(), minusState.getNode(), getNode()))
			.visitMinus(symbol);
	}

	/**
	 * Shifting here lets Star win over Minus: in "a - b * c" the Star state is pushed on top of
	 * this one, and "b * c" becomes the right operand of the subtraction.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar3(getFactory(), symbol, this);
	}

	/**
	 * Sl is shifted for the same reason, keeping "b / c" together in "a - b / c".
	 */
	@Override
	public State visitSl(Sl symbol) {
		return new StateSl3(getFactory(), symbol, this);
	}

	@Override
	public State visitToken$(@Named("%") Token symbol) {
		return new StateToken$3(getFactory(), symbol, this);
	}

	/**
	 * Gives the pending nodes bottom first: left expression, Minus symbol, right expression, as a
	 * fixed-size list of three from Arrays.asList.
	 */
	@SuppressWarnings("unchecked")
	public List<Object> stack() {
        StackState<Minus, StackState<Expression<?>, ? extends State>> previousState = getPrev();
        // This cast of the left operand's entry is what the method-level unchecked suppression
        // covers.
        StackState<Expression<?>, ? extends State> previousState2 = (StackState<Expression<?>, ? extends State>)previousState.getPrev();
		return Arrays.asList(previousState2.getNode(),
                previousState.getNode(),
                getNode());
	}
}
