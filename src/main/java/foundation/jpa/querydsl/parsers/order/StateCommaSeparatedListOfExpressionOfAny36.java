/*
 * Parser state reached once a comma-separated expression list sits on the stack above an
 * expression, a dot, an identifier and an opening parenthesis. Its only transition shifts a
 * closing parenthesis into StateRPar114, with this state as the new state's predecessor. stack()
 * rebuilds the five stacked nodes by walking the predecessor links.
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

public class StateCommaSeparatedListOfExpressionOfAny36
		extends
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny36(OrderRules factory, List<Expression<?>> arg, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory,arg,prev);
	}

	/**
	 * Only a closing parenthesis is accepted here; any other symbol falls to the inherited visit
	 * methods.
	 */
	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar114(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> state1 = getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> state2 = state1.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> state3 = state2.getPrev();
		StackState<Expression<?>, ? extends State> state4 = (StackState<Expression<?>, ? extends State>) state3.getPrev();
		// Nodes come out bottom first, so for input shaped like a.b(x, y) the list reads:
		// expression a, the dot, identifier b, the parenthesis, and the list of x and y.
		return Arrays.<Object>asList(state4.getNode(), state3.getNode(), state2.getNode(), state1.getNode(), getNode());
	}
}
