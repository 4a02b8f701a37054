/*
 * Parser state for an expression followed by a Dot. The only transition it defines shifts an
 * Identifier into StateIdentifier228.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.Arrays;
import java.util.List;

public class StateDot10 extends StackState<Dot, StackState<Expression<?>, ? extends State>> {

	public StateDot10(SelectRules factory, Dot node, StackState<Expression<?>, ? extends State> prev) {
		super(factory, node, prev);
	}

	@Override
	public State visitIdentifier(Identifier symbol) {
		return new StateIdentifier228(getFactory(), symbol, this);
	}

	/**
	 * Reads the expression one link down, so the result is [expression, Dot], oldest first.
	 */
	public List<Object> stack() {
		StackState<Expression<?>, ? extends State> _expression = getPrev();

		return Arrays.asList(_expression.getNode(), getNode());
	}
}
