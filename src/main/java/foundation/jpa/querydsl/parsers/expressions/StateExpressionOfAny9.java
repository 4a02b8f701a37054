/*
 * Parser state for an Expression that sits on a left parenthesis. A right parenthesis is the only
 * overridden input, and it is shifted into a StateRPar4 chained to this state, keeping both nodes
 * for the later reduction.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import lombok.val;

import java.util.List;

import static java.util.Arrays.asList;

public class StateExpressionOfAny9 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

	public StateExpressionOfAny9(SelectRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override public State visitRPar(final RPar symbol) {
		return new StateRPar4(getFactory(), symbol, this);
	}

	/**
	 * Lists LPar, then the Expression, bottom first.
	 */
	public List<Object> stack() {
		val prev = ((StackState<LPar, ? extends State>)getPrev());

		return asList(
				prev.getNode(),
				getNode()
		);
	}
}
