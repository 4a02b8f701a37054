/*
 * LR parser state holding an expression that follows a token and a left parenthesis. A right
 * parenthesis read here is shifted into StateRPar16.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny22 extends StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> {

	public StateExpressionOfAny22(SelectRules factory, Expression<?> node, StackState<LPar, StackState<Token, ? extends State>> prev) {
		super(factory, node, prev);
	}

	/**
	 * StateRPar16 gets this state as its predecessor, so the parenthesised expression and its
	 * opening token stay on the stack.
	 */
	@Override
	public State visitRPar(RPar node) {
		return new StateRPar16(getFactory(), node, this);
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
