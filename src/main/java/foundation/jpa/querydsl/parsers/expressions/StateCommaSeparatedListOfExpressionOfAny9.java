/*
 * Parser state for a comma-separated expression list above an expression, an In and an opening
 * parenthesis. The closing parenthesis is shifted into StateRPar40 with this state chained beneath
 * it, and stack() returns the stacked nodes oldest first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny9 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {

	public StateCommaSeparatedListOfExpressionOfAny9(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar40(getFactory(), symbol, this);
	}

	/**
	 * Three getPrev() steps reach the expression to the left of In, so for list L the result is
	 * [expression, In, LPar, L].
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> _lPar = getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> _in = _lPar.getPrev();
		StackState<Expression<?>, ? extends State> _expression = _in.getPrev();

		return Arrays.asList(_expression.getNode(), _in.getNode(), _lPar.getNode(), getNode());
	}
}
