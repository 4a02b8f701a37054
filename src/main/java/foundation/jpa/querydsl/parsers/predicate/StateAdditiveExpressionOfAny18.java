/*
 * Parser state holding a single completed additive expression whose predecessor is an arbitrary
 * State. Here the expression can still become the left side of a comparison. Each relational
 * operator (=, !=, is, not, in, ~, >, <, >=, <=) and each of + and - is shifted: a new state is
 * pushed with this one as its predecessor. On RPar, Or, And or Comma, no operator follows. The
 * lone node is then passed through the factory's is1 method, the result goes to the previous
 * state, and the token is re-sent to the state that returns. This state's successor states differ
 * from those pushed by the other single-node states.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny18 extends StackState<Expression<?>, State> {

	/**
	 * prev is whatever state was current when this expression was pushed; it receives the reduced
	 * result.
	 */
	public StateAdditiveExpressionOfAny18(QueryRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// Reduce the bare expression with is1, let prevState accept it, then replay the closing
		// parenthesis on the state that results. Thus for (x), x becomes a relational expression
		// before ) is matched.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitRPar(symbol);
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// Or after a bare expression x reduces x alone; the Or is then handled by the state that
		// accepted it.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitOr(symbol);
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// Same single-node reduction, followed by And.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitAnd(symbol);
	}

	@Override
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		final State prevState = getPrev();
		// Comma also ends the expression here, so each comma-separated item is reduced on its own
		// before the comma is processed.
		return prevState.visitRelationalExpressionOfAny(getFactory().is1(getNode()))
				.visitComma(symbol);
	}

	@Override
	public State visitEqual(Equal symbol) {
		// Shift: this expression becomes the left operand, and the state below the new one is this
		// state.
		return new StateEqual4(getFactory(), symbol, this);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) {
		return new StateExclEqual4(getFactory(), symbol, this);
	}

	@Override
	public State visitIs(Is symbol) {
		return new StateIs4(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		// Not is shifted like the binary operators rather than closing the expression.
		return new StateNot39(getFactory(), symbol, this);
	}

	@Override
	public State visitIn(In symbol) {
		return new StateIn7(getFactory(), symbol, this);
	}

	@Override
	public State visitTilda(Tilda symbol) {
		return new StateTilda4(getFactory(), symbol, this);
	}

	@Override
	public State visitGt(Gt symbol) {
		return new StateGt4(getFactory(), symbol, this);
	}

	@Override
	public State visitLt(Lt symbol) {
		return new StateLt4(getFactory(), symbol, this);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) {
		return new StateGtEqual4(getFactory(), symbol, this);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) {
		return new StateLtEqual4(getFactory(), symbol, this);
	}

	@Override
	public State visitPlus(Plus symbol) {
		// Plus and minus extend the additive expression, so they are shifted before any relational
		// operator is seen.
		return new StatePlus11(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus89(getFactory(), symbol, this);
	}

	/**
	 * A single entry, since only this node was pushed by this state.
	 */
	public List<Object> stack() {
		return Arrays.asList(getNode());
	}
}
