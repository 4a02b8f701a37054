/*
 * Parser state for a comma-separated expression list sitting above an expression, an In and an
 * opening parenthesis. Its closing parenthesis is shifted into StateRPar30 with this state chained
 * beneath, and stack() returns the four stacked nodes oldest first.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny5 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>>> {

	public StateCommaSeparatedListOfExpressionOfAny5(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar30(getFactory(), symbol, this);
	}

	/**
	 * Three getPrev() steps reach the expression below the In; for list L the result is
	 * [expression, In, LPar, L].
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<In, StackState<Expression<?>, ? extends State>>> _lPar = getPrev();
		StackState<In, StackState<Expression<?>, ? extends State>> _in = _lPar.getPrev();
		StackState<Expression<?>, ? extends State> _expression = _in.getPrev();

		return Arrays.asList(_expression.getNode(), _in.getNode(), _lPar.getNode(), getNode());
	}
}
