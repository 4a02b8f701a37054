/*
 * Parser state holding a comma-separated expression list that follows an expression, a Dot, an
 * Identifier and an opening parenthesis on the stack. A closing parenthesis is shifted into
 * StateRPar112 with this state as its predecessor, and stack() exposes the five nodes from bottom
 * to top.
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

public class StateCommaSeparatedListOfExpressionOfAny34 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny34(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar112(getFactory(), symbol, this);
	}

	/**
	 * Each getPrev() call goes one symbol deeper, so for list node L the result is [expression,
	 * Dot, Identifier, LPar, L], which matches the order the symbols were pushed.
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> _lPar = getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> _identifier = _lPar.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> _dot = _identifier.getPrev();
		StackState<Expression<?>, ? extends State> _expression = _dot.getPrev();

		return Arrays.asList(_expression.getNode(), _dot.getNode(), _identifier.getNode(), _lPar.getNode(), getNode());
	}
}
