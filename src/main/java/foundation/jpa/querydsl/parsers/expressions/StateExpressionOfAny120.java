/*
 * LR parser state holding an expression directly after a left parenthesis, with no token required
 * beneath it. A right parenthesis is shifted from here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny120 extends StackState<Expression<?>, StackState<LPar, ? extends State>> {

	public StateExpressionOfAny120(SelectRules factory, Expression<?> node, StackState<LPar, ? extends State> prev) {
		super(factory, node, prev);
	}

	/**
	 * The new StateRPar102 keeps this state as its predecessor, which preserves the LPar and
	 * expression beneath it.
	 */
	@Override
	public State visitRPar(RPar node) {
		return new StateRPar102(getFactory(), node, this);
	}

	/**
	 * Nodes come back bottom-up as [LPar, expression].
	 */
	public List<Object> stack() {
		var prev0 = (StackState<LPar, ? extends State>)getPrev();
		return Arrays.asList(prev0.getNode(), getNode());
	}




}
