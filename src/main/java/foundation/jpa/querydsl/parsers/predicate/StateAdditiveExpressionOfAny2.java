/*
 * Parser state holding a single completed additive expression on top of an arbitrary State.
 * Comparison operators and + or - are shifted: a state for the operator is pushed with this one
 * below it, so the expression becomes a left operand. When, Or and And end the expression. The
 * node is passed to the factory's is1 method, the result goes to the previous state, and the token
 * is re-dispatched to the state that call returns. The accepted closing tokens and the successor
 * states are what set it apart from the other single-node states.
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny2 extends StackState<Expression<?>, State> {

	/**
	 * prev is the state before this expression and receives the reduced node on When, Or or And.
	 */
	public StateAdditiveExpressionOfAny2(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// Reduction before dispatch: with x when, x is turned into a relational expression and
		// accepted first, and only then is When processed.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitWhen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// Or with no comparison between: the bare expression is reduced and the Or forwarded.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// And follows the same reduce-then-forward path as Or.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitAnd(symbol);
	}

	@Override
	public State visitEqual(Equal symbol) {
		// Shift the operator; this state stays underneath as the left operand until the right side
		// is complete.
		return new StateEqual2(getFactory(), symbol, this);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) {
		return new StateExclEqual2(getFactory(), symbol, this);
	}

	@Override
	public State visitIs(Is symbol) {
		return new StateIs2(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		// Not is shifted into its own state rather than ending the expression.
		return new StateNot6(getFactory(), symbol, this);
	}

	@Override
	public State visitIn(In symbol) {
		return new StateIn2(getFactory(), symbol, this);
	}

	@Override
	public State visitTilda(Tilda symbol) {
		return new StateTilda2(getFactory(), symbol, this);
	}

	@Override
	public State visitGt(Gt symbol) {
		return new StateGt2(getFactory(), symbol, this);
	}

	@Override
	public State visitLt(Lt symbol) {
		return new StateLt2(getFactory(), symbol, this);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) {
		return new StateGtEqual2(getFactory(), symbol, this);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) {
		return new StateLtEqual2(getFactory(), symbol, this);
	}

	@Override
	public State visitPlus(Plus symbol) {
		// Arithmetic continues: shifting keeps x + y together as one additive expression.
		return new StatePlus2(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus7(getFactory(), symbol, this);
	}

	/**
	 * One element, the node this state pushed.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
