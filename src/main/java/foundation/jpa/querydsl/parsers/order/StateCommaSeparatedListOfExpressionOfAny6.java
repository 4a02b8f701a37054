/*
 * Parser state for an expression list that follows an identifier and an opening parenthesis. It
 * has the same stack shape as StateCommaSeparatedListOfExpressionOfAny4 but a different successor:
 * a closing parenthesis shifts into StateRPar31.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny6
		extends
		StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {

	public StateCommaSeparatedListOfExpressionOfAny6(OrderRules factory, List<Expression<?>> arg, StackState<LPar, StackState<Identifier, ? extends State>> prev) {
		super(factory,arg,prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar31(getFactory(), symbol, this);
	}

	@Override
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, ? extends State>> state1 = getPrev();
		StackState<Identifier, ? extends State> state2 = (StackState<Identifier, ? extends State>) state1.getPrev();
		// The cast on the second link only restores the declared stack shape. The returned list is
		// fixed-size, as Arrays.asList gives.
		return Arrays.<Object>asList(state2.getNode(), state1.getNode(), getNode());
	}
}
