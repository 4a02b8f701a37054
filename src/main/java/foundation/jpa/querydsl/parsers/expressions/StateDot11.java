/*
 * Parser state reached after an expression and a Dot. It moves to StateIdentifier241 when an
 * Identifier arrives, chaining this state beneath the new one.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot11 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

	public StateDot11(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier241(getFactory(), symbol, this);
	}

	/**
	 * Returns [expression, Dot], taking the expression from the state directly below this one.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> _expression = getPrev();

		return Arrays.asList(_expression.getNode(), getNode());
	}
}
