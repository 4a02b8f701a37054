/*
 * Parser state holding a single completed additive expression on top of an arbitrary State. Its
 * closing tokens are Then, Or and And. For any of them, the node is passed to the factory's is1
 * method, the previous state accepts the result, and the token is replayed on the state that
 * returns. Relational operators and + or - are shifted instead: a successor state is pushed with
 * this one as its predecessor, and the pending expression becomes a left operand.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny24 extends StackState<Expression<?>, State> {

	/**
	 * prev is the state current before this expression and receives the reduction.
	 */
	public StateAdditiveExpressionOfAny24(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitThen(Then symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// For x then, x is reduced to a relational expression and accepted before Then is
		// processed by the resulting state.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitThen(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// Or closes the bare expression; reduce then forward.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// And closes the bare expression the same way.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitAnd(symbol);
	}

	@Override
	public State visitEqual(Equal symbol) {
		// Shift; this expression waits below the operator state as the left operand.
		return new StateEqual5(getFactory(), symbol, this);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) {
		return new StateExclEqual5(getFactory(), symbol, this);
	}

	@Override
	public State visitIs(Is symbol) {
		return new StateIs5(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		// Not starts a longer operator sequence, so it is shifted rather than reduced.
		return new StateNot44(getFactory(), symbol, this);
	}

	@Override
	public State visitIn(In symbol) {
		return new StateIn8(getFactory(), symbol, this);
	}

	@Override
	public State visitTilda(Tilda symbol) {
		return new StateTilda5(getFactory(), symbol, this);
	}

	@Override
	public State visitGt(Gt symbol) {
		return new StateGt5(getFactory(), symbol, this);
	}

	@Override
	public State visitLt(Lt symbol) {
		return new StateLt5(getFactory(), symbol, this);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) {
		return new StateGtEqual5(getFactory(), symbol, this);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) {
		return new StateLtEqual5(getFactory(), symbol, this);
	}

	@Override
	public State visitPlus(Plus symbol) {
		// Plus and minus are shifted, extending the additive expression before any comparison is
		// built.
		return new StatePlus12(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus95(getFactory(), symbol, this);
	}

	/**
	 * Only one node belongs to this state.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
