/*
 * Parser state reached when a comma-separated expression list sits on the stack above an
 * expression, a Not, an In and an opening parenthesis. Its one transition shifts a closing
 * parenthesis onto a new state chained to this one, and stack() reads the five stacked nodes back
 * in push order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny33 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny33(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar111(getFactory(), symbol, this);
	}

	/**
	 * Walks four getPrev() links down, so for list node L the result is [expression, Not, In,
	 * LPar, L], oldest first.
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> _lPar = getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> _in = _lPar.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> _not = _in.getPrev();
		StackState<Expression<?>, ? extends State> _expression = _not.getPrev();

		return Arrays.asList(_expression.getNode(), _not.getNode(), _in.getNode(), _lPar.getNode(), getNode());
	}
}
