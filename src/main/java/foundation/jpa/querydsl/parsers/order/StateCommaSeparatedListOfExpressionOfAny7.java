/*
 * Parser state holding an expression list stacked above an expression, a Not symbol, an In symbol
 * and an opening parenthesis. A closing parenthesis shifts into StateRPar37, which links back to
 * this state. stack() recovers the five nodes by following predecessor links.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny7
		extends
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny7(OrderRules factory, List<Expression<?>> arg, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory,arg,prev);
	}

	/**
	 * Shifting creates a new state rather than changing this one, so this state stays valid as the
	 * predecessor.
	 */
	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar37(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> state1 = getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
		StackState<Expression<?>, ? extends State> state4 = (StackState<Expression<?>, ? extends State>) state3.getPrev();
		// Five entries, deepest first: expression, Not, In, parenthesis, list.
		return Arrays.<Object>asList(state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode());
	}
}
