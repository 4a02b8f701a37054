/*
 * LR parser state holding an expression that follows a token and a left parenthesis. From here a
 * right parenthesis can be shifted, and stack() exposes the three nodes this state can reach
 * through its predecessors.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny12 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

	public StateExpressionOfAny12(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * Shifting creates StateRPar7 with this state as its predecessor, so the token, parenthesis
	 * and expression stay reachable through the getPrev chain.
	 */
	@Override
	public State visitRPar(RPar node) {
		return new StateRPar7(getFactory(), node, this);
	}

	/**
	 * Walks two predecessors and lists nodes bottom-up, for example [token, LPar, expression].
	 */
	public List<Object> stack() {
		var prev0 = getPrev();
		var prev1 = prev0.getPrev();
		return Arrays.asList(prev1.getNode(), prev0.getNode(), getNode());
	}




}
