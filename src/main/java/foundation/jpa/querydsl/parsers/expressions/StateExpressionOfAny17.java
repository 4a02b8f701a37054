/*
 * LR parser state holding an expression inside parentheses that are opened directly after Not. A
 * right parenthesis read here is shifted into StateRPar11.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny17 extends StackState<Expression<?>, StackState<LPar, StackState<Not, ? extends State>>> {

	public StateExpressionOfAny17(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Not, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Passing this state as the predecessor keeps the Not, LPar and expression reachable from
	 * StateRPar11.
	 */
	@Override
	public State visitRPar(RPar node) {
		return new StateRPar11(getFactory(), node, this);
	}

	/**
	 * Walks two predecessors and lists nodes bottom-up: [Not, LPar, expression].
	 */
	public List<Object> stack() {
		var prev0 = getPrev();
		var prev1 = prev0.getPrev();
		return Arrays.asList(prev1.getNode(), prev0.getNode(), getNode());
	}




}
