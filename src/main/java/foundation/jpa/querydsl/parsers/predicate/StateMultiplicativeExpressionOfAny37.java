/*
 * Handles the state reached after a left expression, a plus symbol and a right multiplicative
 * expression, so three values sit on the stack below the current position. Any symbol that can
 * follow an additive expression (comparisons, IS, NOT, IN, tilde, When, OR, AND, plus, minus)
 * reduces the three values. It does so by passing them to the factory's is method, giving the
 * result to the state beneath the left operand as an additive expression, and replaying the symbol
 * there. Star, slash and "%" shift instead, so the right operand first takes part in a
 * multiplication.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
 * The nested type parameters encode the stack layout: the predecessor holds the Plus symbol, and
 * its predecessor holds the left expression, so the reduce methods can walk back two levels
 * without casts.
 */
public class StateMultiplicativeExpressionOfAny37 extends
		StackState<Expression<?>,
				StackState<
						Plus,
						StackState<
								Expression<?>,
								? extends State>>> {

	/**
	 * The prev argument must be the state that shifted a Plus after a left expression; the
	 * declared type enforces that shape at compile time.
	 */
	public StateMultiplicativeExpressionOfAny37(
			QueryRules factory,
			Expression<?> node,
			StackState<
					Plus,
					StackState<
							Expression<?>,
							? extends State>> prev) {

		super(factory, node, prev);
	}

	@Override
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		// Walks down the stack: first the state holding the plus symbol, then the one holding the
		// left operand.
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		// The reduction pops all three values, so parsing resumes in the state that was current
		// before the left operand was pushed.
		State prevState = operandState.getPrev();

		// For "a + b =", the stack is a, +, b; is(a, +, b) yields one expression, that state
		// accepts it as an additive expression, and Equal is then visited on the resulting state.
		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitEqual(symbol);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitExclEqual(symbol);
	}

	@Override
	public State visitIs(Is symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitIs(symbol);
	}

	@Override
	public State visitNot(Not symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitNot(symbol);
	}

	@Override
	public State visitIn(In symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitIn(symbol);
	}

	@Override
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitTilda(symbol);
	}

	@Override
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitGt(symbol);
	}

	@Override
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitLt(symbol);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitGtEqual(symbol);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitLtEqual(symbol);
	}

	/**
	 * When closes the sum with the same three-value reduction before being replayed on the state
	 * beneath the left operand.
	 */
	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitWhen(symbol);
	}

	/**
	 * OR and AND also end the sum, so the combined expression is built before either logical
	 * operator sees it.
	 */
	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitAnd(symbol);
	}

	/**
	 * A second plus reduces the first sum before being replayed: "a + b + c" groups as (a + b) +
	 * c, and the replayed plus then starts a new sum with that result on its left.
	 */
	@Override
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitPlus(symbol);
	}

	/**
	 * Minus gets the same left-to-right treatment: "a + b - c" reduces a + b before the minus is
	 * processed.
	 */
	@Override
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		State prevState = operandState.getPrev();

		return prevState
				.visitAdditiveExpressionOfAny(
						getFactory().is(operandState.getNode(), plusState.getNode(), getNode()))
				.visitMinus(symbol);
	}

	/**
	 * Star, slash and "%" shift rather than reduce, so in "a + b * c" the value b is used in the
	 * multiplication while a and + stay on the stack below it.
	 */
	@Override
	public State visitStar(Star symbol) {
		return new StateStar2(getFactory(), symbol, this);
	}

	@Override
	public State visitSl(Sl symbol) {
		return new StateSl2(getFactory(), symbol, this);
	}

	@Override
	public State visitToken(@Named("%") Token symbol) {
		return new StateToken2(getFactory(), symbol, this);
	}

	/**
	 * Returns the three stacked values from bottom to top: left operand, plus symbol, right
	 * operand.
	 */
	public List<Object> stack() {
		StackState<Plus,
				StackState<
						Expression<?>,
						? extends State>> plusState = getPrev();

		StackState<Expression<?>,
				? extends State> operandState = plusState.getPrev();

		return Arrays.asList(operandState.getNode(), plusState.getNode(), getNode());
	}
}
