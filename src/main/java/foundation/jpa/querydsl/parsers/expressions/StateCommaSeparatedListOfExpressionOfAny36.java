/*
 * Parser state for a comma-separated expression list preceded on the stack by an expression, a
 * Dot, an Identifier and an opening parenthesis. The closing parenthesis is shifted into
 * StateRPar114, chaining this state below it, and stack() lists the five nodes in the order they
 * were pushed.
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

public class StateCommaSeparatedListOfExpressionOfAny36 extends StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> {

	public StateCommaSeparatedListOfExpressionOfAny36(SelectRules factory, List<Expression<?>> node, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitRPar(RPar symbol) {
		return new StateRPar114(getFactory(), symbol, this);
	}

	/**
	 * Unwinds the chain from the top: LPar, then Identifier, Dot and expression; for list L the
	 * returned list is [expression, Dot, Identifier, LPar, L].
	 */
	public List<Object> stack() {
		StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> _lPar = getPrev();
		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> _identifier = _lPar.getPrev();
		StackState<Dot, StackState<Expression<?>, ? extends State>> _dot = _identifier.getPrev();
		StackState<Expression<?>, ? extends State> _expression = _dot.getPrev();

		return Arrays.asList(_expression.getNode(), _dot.getNode(), _identifier.getNode(), _lPar.getNode(), getNode());
	}
}
