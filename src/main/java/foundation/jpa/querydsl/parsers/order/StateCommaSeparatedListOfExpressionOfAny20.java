/*
 * Parser stack state holding an expression list above an opening parenthesis, an identifier, a Dot
 * and an expression, listed from the top. The four-level generic prev type pins that sequence, so
 * every layer below is reached through a correctly typed getPrev call.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny20 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {
	public StateCommaSeparatedListOfExpressionOfAny20(final OrderRules factory, final List<Expression<?>> node,
		final StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * A closing parenthesis moves the parser to StateRPar76, stacked over this state with the
	 * shared OrderRules factory.
	 */
	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar76(super.getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state0 = getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state1 = state0.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> state2 = state1.getPrev();
		StackState<Expression<?>, ? extends State> state3 = state2.getPrev();
		// Four getPrev steps reach the bottom expression; five nodes return oldest first:
		// expression, Dot, identifier, parenthesis, list.
		return Arrays.<Object>asList(state3.getNode(), state2.getNode(), state1.getNode(), state0.getNode(), super.getNode());
	}
}
