/*
 * Parser state holding a comma-separated expression list stacked above an expression, an In symbol
 * and an opening parenthesis. Reading a closing parenthesis shifts into StateRPar30, with this
 * state chained beneath it. stack() reconstructs the four nodes.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny5
		extends
		StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {

	public StateCommaSeparatedListOfExpressionOfAny5(OrderRules factory, List<Expression<?>> arg, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
		super(factory,arg,prev);
	}

	/**
	 * Other symbols are not overridden here and go to the inherited handlers.
	 */
	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar30(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> state1 = getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> state2 = state1.getPrev();
		StackState<Expression<?>, ? extends State> state3 = (StackState<Expression<?>, ? extends State>) state2.getPrev();
		// The order matches the input: expression, In, parenthesis, then the list.
		return Arrays.<Object>asList(state3.getNode(), state2.getNode(), state1.getNode(), getNode());
	}
}
