/*
 * Parser stack state whose node is an expression list above an opening parenthesis, an In symbol
 * and an expression, from the top down, and the typed prev chain guarantees all three layers.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny18 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {
	public StateCommaSeparatedListOfExpressionOfAny18(final OrderRules factory, final List<Expression<?>> node,
		final StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	/**
	 * On a closing parenthesis the parser pushes StateRPar72, passing this state as prev and the
	 * same factory.
	 */
	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar72(super.getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> state0 = getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> state1 = state0.getPrev();
		StackState<Expression<?>, ? extends State> state2 = state1.getPrev();
		// Three getPrev steps reach the expression; four nodes come back in push order:
		// expression, In, parenthesis, list.
		return Arrays.<Object>asList(state2.getNode(), state1.getNode(), state0.getNode(), super.getNode());
	}
}
