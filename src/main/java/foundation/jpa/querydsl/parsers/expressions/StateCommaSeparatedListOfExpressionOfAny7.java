/*
 * Parser state reached when a comma-separated expression list sits above an expression, a Not, an
 * In and an opening parenthesis. A closing parenthesis leads to StateRPar37, which keeps this
 * state as its predecessor, and stack() reports the five stacked nodes from bottom to top.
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

public class StateCommaSeparatedListOfExpressionOfAny7 extends StackState<List<Expression<?>>, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny7(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar37(getFactory(), symbol, this);
	}

	/**
	 * The nested generic type fixes which symbol each getPrev() step reaches; for list L the
	 * result is [expression, Not, In, LPar, L].
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>>> _lPar = getPrev();
		StackState<In, StackState<Not, StackState<Expression<?>, ? extends State>>> _in = _lPar.getPrev();
		StackState<Not, StackState<Expression<?>, ? extends State>> _not = _in.getPrev();
		StackState<Expression<?>, ? extends State> _expression = _not.getPrev();

		return Arrays.asList(_expression.getNode(), _not.getNode(), _in.getNode(), _lPar.getNode(), getNode());
	}
}
