/*
 * Holds an expression read after a Not symbol and an opening parenthesis. The only override is for
 * a closing parenthesis, which is shifted into StateRPar85 so that the four symbols sit on the
 * stack together.
 */
package foundation.jpa.querydsl.parsers.expressions;

import foundation.jpa.querydsl.parsers.SelectRules;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type pins the two levels below to LPar and then Not, which lets stack() walk
 * them without casts.
 */
public class StateExpressionOfAny102 extends StackState<com.querydsl.core.types.Expression<?>, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.common.symbols.Not, ? extends State>>>{
	public StateExpressionOfAny102(SelectRules factory, com.querydsl.core.types.Expression<?> node, StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.common.symbols.Not, ? extends State>> prev) {
		super(factory, node, prev);
	}
	
	@Override
	public State visitRPar(foundation.rpg.common.symbols.RPar symbol) {
		return new StateRPar85(getFactory(), symbol, this);
	}

	/**
	 * The stack is listed bottom first: Not, LPar, then the expression.
	 */
	public List<Object> stack() {
		StackState<foundation.rpg.common.symbols.LPar, StackState<foundation.rpg.common.symbols.Not, ? extends State>> prv = this.getPrev();
		StackState<foundation.rpg.common.symbols.Not, ? extends State> s = prv.getPrev();
		return Arrays.asList(
				s.getNode()
				,
				prv.getNode()
				,
				this.getNode()
		);
	}
}
