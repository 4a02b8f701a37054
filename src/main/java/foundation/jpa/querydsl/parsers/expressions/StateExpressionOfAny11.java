/*
 * Holds an expression that follows a Token and an opening parenthesis. A closing parenthesis is
 * shifted into StateRPar6, and no other symbol has an override here.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

import java.util.Arrays;
import java.util.List;

public class StateExpressionOfAny11 extends StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>>>{
	public StateExpressionOfAny11(SelectRules factory, com.querydsl.core.types.Expression<?> node, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> prev) {
		super(factory, node, prev);
	}
	
	/**
	 * The RPar is pushed with this state as its predecessor, so the stack below it stays Token,
	 * LPar, expression.
	 */
	@Override
	public State visitRPar(foundation.rpg.common.symbols.RPar symbol) {
		return new StateRPar6(getFactory(), symbol, this);
	}

	/**
	 * Returns the Token, the LPar and the expression, bottom first, by walking the two typed
	 * predecessors.
	 */
	public List<Object> stack() {
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.parser.Token, ? extends State>> prv = this.getPrev();
		StackState<foundation.rpg.parser.Token, ? extends State> s = prv.getPrev();
		return Arrays.asList(
				s.getNode()
				,
				prv.getNode()
				,
				this.getNode()
		);
	}
}
