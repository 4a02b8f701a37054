/*
 * Parser state with a comma-separated expression list on top of an expression, a Dot, an
 * Identifier and an opening parenthesis. Seeing a closing parenthesis moves the parse to
 * StateRPar113, which keeps this state as its predecessor, and stack() returns the stacked nodes
 * oldest first.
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

public class StateCommaSeparatedListOfExpressionOfAny35 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny35(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar113(getFactory(), symbol, this);
	}

	/**
	 * The casts are fixed by the nested generic type, so four getPrev() steps always land on the
	 * expression; for list L the result is [expression, Dot, Identifier, LPar, L].
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> _lPar = getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> _identifier = _lPar.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> _dot = _identifier.getPrev();
		StackState<Expression<?>, ? extends State> _expression = _dot.getPrev();

		return Arrays.asList(_expression.getNode(), _dot.getNode(), _identifier.getNode(), _lPar.getNode(), getNode());
	}
}
