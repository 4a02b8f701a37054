/*
 * Parser state holding a comma-separated expression list that follows an expression, a Dot, an
 * Identifier and an opening parenthesis. Its one transition shifts the closing parenthesis into
 * StateRPar38 with this state as predecessor, and stack() exposes the five stacked nodes in push
 * order.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpressionOfAny8 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny8(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar38(getFactory(), symbol, this);
	}

	/**
	 * Four getPrev() calls unwind from LPar down to the expression before the Dot; for list L the
	 * result is [expression, Dot, Identifier, LPar, L].
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> _lPar = getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> _identifier = _lPar.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> _dot = _identifier.getPrev();
		StackState<Expression<?>, ? extends State> _expression = _dot.getPrev();

		return Arrays.asList(_expression.getNode(), _dot.getNode(), _identifier.getNode(), _lPar.getNode(), getNode());
	}
}
