/*
 * Parser stack state carrying a list of expressions above an opening parenthesis and an
 * identifier, and its prev type encodes exactly that two-layer history.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny11 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> {
	public StateCommaSeparatedListOfExpressionOfAny11(final OrderRules factory, final List<Expression<?>> node,
		final StackState<LPar, StackState<Identifier, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Shifting a closing parenthesis pushes StateRPar49, passing along the shared OrderRules
	 * factory and this state as the layer below.
	 */
	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar49(super.getFactory(), symbol, this);
	}

	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, ? extends State>> state0 = getPrev();
		StackState<Identifier, ? extends State> state1 = state0.getPrev();
		// Walking prev twice yields the identifier, so the list returned is identifier,
		// parenthesis, expression list, oldest first.
		return Arrays.<Object>asList(state1.getNode(), state0.getNode(), super.getNode());
	}
}
