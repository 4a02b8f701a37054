/*
 * Parser state for a lone additive expression with no comparison operator yet. On Else, When, Or
 * or And it reduces through the factory's is1 rule, passing the single node to the state below as
 * a relational expression and replaying the lookahead on the state that returns. A comparison
 * operator (=, !=, is, not, in, ~, >, <, >=, <=) instead shifts, keeping this expression as the
 * left operand of a longer rule, and Plus or Minus extend the additive expression itself.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Else;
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

public class StateAdditiveExpressionOfAny95 extends StackState<Expression<?>, State> {
	public StateAdditiveExpressionOfAny95(OrderRules factory, Expression<?> node, State prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitElse(Else symbol) throws UnexpectedInputException {
		// is1 wraps the one node; the frame below must accept a relational expression. Under
		// StateAnd10, for example, the result lands in StateRelationalExpressionOfAny113, and Else
		// is then replayed on that state.
		return getPrev().visitRelationalExpressionOfAny(getFactory().is1(
			getNode()
		)).visitElse(symbol)
		;
	}

	@Override
	public State visitWhen(When symbol) throws UnexpectedInputException {
		return getPrev().visitRelationalExpressionOfAny(getFactory().is1(
			getNode()
		)).visitWhen(symbol)
		;
	}

	@Override
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return getPrev().visitRelationalExpressionOfAny(getFactory().is1(
			getNode()
		)).visitOr(symbol)
		;
	}

	@Override
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return getPrev().visitRelationalExpressionOfAny(getFactory().is1(
			getNode()
		)).visitAnd(symbol)
		;
	}

	@Override
	public State visitEqual(Equal symbol) {
		// Each operator state is built with this frame as prev, so the left operand stays on the
		// stack until the comparison rule reduces.
		return new StateEqual6(getFactory(), symbol, this);
	}

	@Override
	public State visitExclEqual(ExclEqual symbol) {
		return new StateExclEqual6(getFactory(), symbol, this);
	}

	@Override
	public State visitIs(Is symbol) {
		return new StateIs6(getFactory(), symbol, this);
	}

	@Override
	public State visitNot(Not symbol) {
		return new StateNot99(getFactory(), symbol, this);
	}

	@Override
	public State visitIn(In symbol) {
		return new StateIn11(getFactory(), symbol, this);
	}

	@Override
	public State visitTilda(Tilda symbol) {
		return new StateTilda6(getFactory(), symbol, this);
	}

	@Override
	public State visitGt(Gt symbol) {
		return new StateGt6(getFactory(), symbol, this);
	}

	@Override
	public State visitLt(Lt symbol) {
		return new StateLt6(getFactory(), symbol, this);
	}

	@Override
	public State visitGtEqual(GtEqual symbol) {
		return new StateGtEqual6(getFactory(), symbol, this);
	}

	@Override
	public State visitLtEqual(LtEqual symbol) {
		return new StateLtEqual6(getFactory(), symbol, this);
	}

	@Override
	public State visitPlus(Plus symbol) {
		// These successors are StatePlus34 and StateMinus216, not the ones used inside a pending
		// >= or <= comparison.
		return new StatePlus34(getFactory(), symbol, this);
	}

	@Override
	public State visitMinus(Minus symbol) {
		return new StateMinus216(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		// One frame only, since the pending rule here consumes a single symbol.
		return Arrays.asList(getNode());
	}
}
